/*
 * Wraps a product details JSON string and keeps the raw text and the productId. type, price, title
 * and description are read but discarded.
 */
package app.game;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {

	// Construct a SkuDetails object from its JSON serialization.
	public SkuDetails(String itemType, String jsonSkuDetails) throws JSONException {
		json = jsonSkuDetails;
		// Malformed JSON makes the constructor throw JSONException.
		JSONObject o = new JSONObject(json);
		productId = o.optString("productId");
		o.optString("type");
		o.optString("price");
		o.optString("title");
		o.optString("description");
	}

	public String json;

	public String productId;

	@Override
	public String toString() {
		return "SkuDetails:" + json;
	}

}

/*
 * Parses a purchase JSON string into productId, developerPayload and token, and keeps the raw json
 * and the type for toString.
 */
package app.game;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseInfo {

	public PurchaseInfo(String type, String jsonPurchaseInfo, String signature) throws JSONException {
		this.type = type;
		json = jsonPurchaseInfo;
		// Malformed JSON makes this constructor throw JSONException, so no partial object is
		// returned.
		JSONObject o = new JSONObject(json);
		// The orderId, packageName, purchaseTime and purchaseState values are read but never
		// stored.
		o.optString("orderId");
		o.optString("packageName");
		productId = o.optString("productId");
		o.optLong("purchaseTime");
		o.optInt("purchaseState");
		developerPayload = o.optString("developerPayload");
		// token prefers a token key and uses purchaseToken only when token is absent.
		token = o.optString("token", o.optString("purchaseToken"));
	}

	public String type;

	public String json;

	public String productId;

	public String developerPayload;

	public String token;

	@Override
	public String toString() {
		return "PurchaseInfo(type:" + type + "):" + json;
	}
	
}

package app.game;

import java.util.HashMap;
import java.util.Map;

/**
 * What the user owns, by product id.
 */
public class Inventory {

    public Map<String, PurchaseInfo> purchases = new HashMap<String, PurchaseInfo>();
}

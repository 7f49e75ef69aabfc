/*
 * Handles the result of the inventory query that runs after billing setup. It stops if the helper
 * is gone and reports a failed query. It then records premium and infinite_gas ownership on the
 * activity, and each counts only when the purchase is present and verifyPurchase accepts it. Next
 * it checks the consumables in the fixed order pc01, pc02, pc05, pc03, pc04 and starts consuming
 * the first verified one. If none is found, it clears the wait screen itself.
 */
package app.game;

import android.util.Log;

import com.zalriTo.google;

public class InventoryQueryListener implements BillingHelper.OnQueryInventoryFinishedListener {

    public final google billingActivity;

    public InventoryQueryListener(google billingActivity) {
        this.billingActivity = billingActivity;
    }

    public void onQueryInventoryFinished(BillingResult result, Inventory inventory) {
        Log.d("11", "查詢庫存成品.");
        // Have we been disposed of in the meantime? If so, quit.
        if (this.billingActivity.billingHelper == null) return;

        // Is it a failure?
        if (!result.isSuccess()) {
            this.billingActivity.showError("無法查詢庫存: " + result);
            // A failed query returns without clearing the wait screen.
            return;
        }
        Log.d("11", "查詢庫存是成功的.");

        // Do we have the premium upgrade?
        PurchaseInfo premiumPurchase = inventory.purchases.get("premium");
        // A purchase counts only if it is present and verifyPurchase accepts it; the result for
        // premium is kept in the activity's premium field.
        this.billingActivity.premium = (premiumPurchase != null && this.billingActivity.verifyPurchase(premiumPurchase));
        Log.d("11", "用戶 " + (this.billingActivity.premium ? "PREMIUM" : "NOT PREMIUM"));

        PurchaseInfo infiniteGas = inventory.purchases.get("infinite_gas");
        this.billingActivity.infiniteGas = (infiniteGas != null && this.billingActivity.verifyPurchase(infiniteGas));
        
        Log.d("11", "用戶 " + (this.billingActivity.infiniteGas ? "HAS" : "不具有")
                        + " 無限氣認購.");

        // Owning infinite_gas sets tank to 4; without it, tank keeps whatever value it had and is
        // not reset.
        if (this.billingActivity.infiniteGas) {
            this.billingActivity.tank = 4;
        }

        // Check for gas delivery -- if we own gas, we should consume it immediately
        PurchaseInfo gas = inventory.purchases.get("pc01");
        // Only one consumable is consumed per query because each match returns; for example, a
        // pc02 owned alongside pc01 is left for a later query.
        if (gas != null && this.billingActivity.verifyPurchase(gas)) {
            Log.d("11", "我們有氣體。消費它.");
            // The purchase is looked up in the map again rather than using gas, but both point to
            // the same entry.
            this.billingActivity.billingHelper.consumeAsync(inventory.purchases
                    .get("pc01"), this.billingActivity.consumeListener);
            return;
        }
        gas = inventory.purchases.get("pc02");
        if (gas != null && this.billingActivity.verifyPurchase(gas)) {
            Log.d("11", "我們有氣體。消費它.");
            this.billingActivity.billingHelper.consumeAsync(inventory.purchases.get("pc02"), this.billingActivity.consumeListener);
            return;
        }
        gas = inventory.purchases.get("pc05");
        if (gas != null && this.billingActivity.verifyPurchase(gas)) {
            Log.d("11", "我們有氣體。消費它.");
            this.billingActivity.billingHelper.consumeAsync(inventory.purchases.get("pc05"), this.billingActivity.consumeListener);
            return;
        }
        gas = inventory.purchases.get("pc03");
        if (gas != null && this.billingActivity.verifyPurchase(gas)) {
            Log.d("11", "我們有氣體。消費它.");
            this.billingActivity.billingHelper.consumeAsync(inventory.purchases
                    .get("pc03"), this.billingActivity.consumeListener);
            return;
        }
        gas = inventory.purchases.get("pc04");
        if (gas != null && this.billingActivity.verifyPurchase(gas)) {
            Log.d("11", "我們有氣體。消費它.");
            this.billingActivity.billingHelper.consumeAsync(inventory.purchases
                    .get("pc04"), this.billingActivity.consumeListener);
            return;
        }

        // This is reached only when no verified consumable was found.
        this.billingActivity.setWaitScreen(false);
        Log.d("11", "初始庫存查詢完畢;使主UI.");
    }

}

/*
 * Queries the inventory through the billing helper, with SKU details for the given SKUs when
 * querySkuDetails is true. It then ends the async operation. Unless the helper is disposed or no
 * listener is set, it posts a PostResultTask with the result and the inventory to the handler.
 */
package app.game;

import android.os.Handler;

import java.util.List;

public class InventoryRefreshTask implements Runnable {

    public final BillingHelper billing;
    public final boolean querySkuDetails;
    public final List skus;
    public final BillingHelper.OnQueryInventoryFinishedListener listener;
    public final Handler handler;

    public InventoryRefreshTask(BillingHelper billing, boolean querySkuDetails, List skus, BillingHelper.OnQueryInventoryFinishedListener listener, Handler handler) {
        this.billing = billing;
        this.querySkuDetails = querySkuDetails;
        this.skus = skus;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void run() {
        // The result starts as success code 0. A BillingResultException replaces it with the
        // exception's response and leaves inventory null.
        BillingResult billingResult = new BillingResult(0, "Inventory refresh successful.");
        Inventory inventory = null;
        try {
            inventory = this.billing.queryInventory(this.querySkuDetails, this.skus);
        } catch (BillingResultException e) {
            billingResult = e.response;
        }
        this.billing.endAsyncOperation();
        if (!this.billing.disposed && this.listener != null) {
            this.handler.post(new PostResultTask(this, billingResult, inventory));
        }
    }

}

/*
 * Handles a finished purchase flow after the disposed check. A failed result, or a purchase that
 * verifyPurchase rejects, shows an error and clears the wait screen. A verified pc01 to pc05
 * purchase goes to consumeAsync with the activity's consumeListener, and the method returns before
 * the wait screen line.
 */
package app.game;

import android.util.Log;

import com.zalriTo.google;

public class PurchaseFinishedListener implements BillingHelper.OnPurchaseFinishedListener {

    public final google billingActivity;

    public PurchaseFinishedListener(google billingActivity) {
        this.billingActivity = billingActivity;
    }

    public void onPurchaseFinished(BillingResult result, PurchaseInfo purchase) {
        Log.d("11", "Purchase finished: " + result + ", purchase: " + purchase);

        // if we were disposed of in the meantime, quit.
        if (this.billingActivity.billingHelper == null) return;

        if (!result.isSuccess()) {
            this.billingActivity.showError("Error purchasing: " + result);
        } else if (!this.billingActivity.verifyPurchase(purchase)) {
            this.billingActivity.showError("Error purchasing. Authenticity verification failed.");
        } else {
            Log.d("11", "Purchase successful.");

            // consumable products, so they can be purchased again
            if (purchase.productId.equals("pc01")) {
                Log.d("11", "Purchase is gas. Starting gas consumption.");
            } else if (!purchase.productId.equals("pc02")
                    && !purchase.productId.equals("pc05")
                    && !purchase.productId.equals("pc03")
                    && !purchase.productId.equals("pc04")) {
                return;
            }
            billingActivity.billingHelper.consumeAsync(purchase, billingActivity.consumeListener);
            return;
        }

        this.billingActivity.setWaitScreen(false);
    }

}

/*
 * Consumes each purchase through the billing helper and collects one result per purchase, in the
 * same order. It then ends the async operation. Unless the helper is disposed or no listener is
 * set, it posts a ConsumeResultTask to the handler, so the listener runs on that handler's thread.
 */
package app.game;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class ConsumeTask implements Runnable {

    public final BillingHelper billing;
    public final List<PurchaseInfo> purchases;
    public final BillingHelper.OnConsumeFinishedListener listener;
    public final Handler handler;

    public ConsumeTask(BillingHelper billing, List<PurchaseInfo> purchases, BillingHelper.OnConsumeFinishedListener listener, Handler handler) {
        this.billing = billing;
        this.purchases = purchases;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void run() {
        List<BillingResult> results = new ArrayList<BillingResult>();
        for (PurchaseInfo purchaseInfo : this.purchases) {
            try {
                this.billing.consume(purchaseInfo);
                // Code 0 marks success. A BillingResultException adds its response instead, so
                // either way each purchase adds one entry.
                results.add(new BillingResult(0, "Successful consume of sku " + purchaseInfo.productId));
            } catch (BillingResultException e) {
                results.add(e.response);
            }
        }
        // This runs before the disposed and listener checks, so the operation is ended even when
        // nobody is notified.
        this.billing.endAsyncOperation();
        if (!this.billing.disposed && this.listener != null) {
            this.handler.post(new ConsumeResultTask(this, results));
        }
    }

}

package app.game;

import java.util.List;

public class ConsumeResultTask implements Runnable {

    public final ConsumeTask task;
    public final List results;

    public ConsumeResultTask(ConsumeTask task, List list) {
        this.task = task;
        this.results = list;
    }

    @Override
    public void run() {
        ConsumeTask consumeTask = this.task;
        BillingHelper.OnConsumeFinishedListener listener = consumeTask.listener;
        // Only the first purchase and its result are reported. An empty list makes get(0) throw.
        PurchaseInfo purchaseInfo = (PurchaseInfo) consumeTask.skus.get(0);
        BillingResult billingResult = (BillingResult) this.results.get(0);
        ((ConsumeFinishedListener) listener).onConsumeFinished(purchaseInfo, billingResult);
    }

}

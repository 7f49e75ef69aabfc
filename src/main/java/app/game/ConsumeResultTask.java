/*
 * Delivers the first purchase and its matching result to the consume listener, on the thread of
 * the handler it is posted to.
 */
package app.game;

import java.util.List;

public class ConsumeResultTask implements Runnable {

    public final ConsumeTask task;
    public final List<BillingResult> results;

    public ConsumeResultTask(ConsumeTask task, List<BillingResult> results) {
        this.task = task;
        this.results = results;
    }

    @Override
    public void run() {
        // Index 0 of results pairs with index 0 of purchases because the consume loop appends one
        // result per purchase, in order.
        this.task.listener.onConsumeFinished(this.task.purchases.get(0), this.results.get(0));
    }

}

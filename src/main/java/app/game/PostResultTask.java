/*
 * Hands an inventory query's result and inventory, which is null on failure, to the listener of
 * the task that ran the query, on the handler's thread.
 */
package app.game;

public class PostResultTask implements Runnable {

    public final InventoryRefreshTask task;
    public final BillingResult billingResult;
    public final Inventory inventory;

    public PostResultTask(InventoryRefreshTask task, BillingResult billingResult, Inventory inventory) {
        this.task = task;
        this.billingResult = billingResult;
        this.inventory = inventory;
    }

    @Override
    public void run() {
        this.task.listener.onQueryInventoryFinished(billingResult, inventory);
    }

}

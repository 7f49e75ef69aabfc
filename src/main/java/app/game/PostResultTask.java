package app.game;

public class PostResultTask implements Runnable {

    public final InventoryRefreshTask owner;
    public final BillingResult response;
    public final Inventory result;

    public PostResultTask(InventoryRefreshTask task, BillingResult billingResult, Inventory inventory) {
        this.owner = task;
        this.response = billingResult;
        this.result = inventory;
    }

    @Override
    public void run() {
        // Runs on the thread behind the handler that posted it. inventory is null if the query
        // failed.
        BillingHelper.OnQueryInventoryFinishedListener queryListener = this.owner.listener;
        BillingResult billingResult = this.response;
        Inventory inventory = this.result;
        ((InventoryQueryListener) queryListener).onQueryInventoryFinished(billingResult, inventory);
    }

}

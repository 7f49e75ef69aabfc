package app.game;

import android.util.Log;

import com.zalriTo.google;

// Listener that's called when the billing setup finishes
public class SetupFinishedListener implements BillingHelper.OnSetupFinishedListener {

    public final google billingActivity;

    public SetupFinishedListener(google billingActivity) {
        this.billingActivity = billingActivity;
    }

	public void onSetupFinished(BillingResult result) {
		Log.d("11", "Setup finished.");
        // On failure the error is shown and no inventory query is made.
        if (!result.isSuccess()) {
            // Oh noes, there was a problem.
            this.billingActivity.showError("問題設置在應用內計費: " + result);
            return;
        }

        // Have we been disposed of in the meantime? If so, quit.
        if (this.billingActivity.billingHelper == null) return;

        // IAB is fully set up. Now, let's get an inventory of stuff we own.
        Log.d("11", "設置成功。查詢庫存.");
        // Inventory results arrive in the activity's inventoryListener, which continues the
        // startup flow.
        this.billingActivity.billingHelper.queryInventoryAsync(this.billingActivity.inventoryListener);
    }

}

/*
 * Applies the effect of a consumed product once consumption finishes. If the activity's
 * billingHelper has been cleared it stops at once. A failure shows an error, and a success grants
 * coins or the pc05 flag according to the product id. Every path that gets past the disposed check
 * ends by turning off the wait screen.
 */
package app.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.zalriTo.MainActivity;
import com.zalriTo.google;

public class ConsumeFinishedListener implements BillingHelper.OnConsumeFinishedListener {

    public final google billingActivity;

    public ConsumeFinishedListener(google billingActivity) {
        this.billingActivity = billingActivity;
    }

    public void onConsumeFinished(PurchaseInfo purchase, BillingResult result) {
        Log.d("11", "Consumption finished. Purchase: " + purchase + ", result: " + result);

        // if we were disposed of in the meantime, quit.
        if (this.billingActivity.billingHelper == null) return;

        // An unknown product id matches no case, so nothing is granted, but the wait screen is
        // still cleared below.
        if (result.isSuccess()) {
            // successfully consumed, so we apply the effects of the item
            int tankTarget = 0;
            // Coin packs give pc01 300, pc02 1200, pc03 7000 and pc04 20000 coins; each adds the
            // coins, plays the coin tone (2) and saves through SaveTankTask.
            switch (purchase.productId) {
                case "pc01":
                    tankTarget = 300;
                    MainActivity.addCoins(tankTarget);
                    billingActivity.showAlert("獲得" + tankTarget + "金幣");
                    SoundHelper.playTone(billingActivity, 2);
                    billingActivity.new SaveTankTask().execute(new String[0]);
                    break;
                case "pc02":
                    tankTarget = 1200;
                    MainActivity.addCoins(tankTarget);
                    billingActivity.showAlert("獲得" + tankTarget + "金幣");
                    SoundHelper.playTone(billingActivity, 2);
                    billingActivity.new SaveTankTask().execute(new String[0]);
                    break;
                // pc05 grants no coins; it stores flag mo as true in the DATA_FILE_NAME
                // preferences and plays no tone.
                case "pc05":
                    billingActivity.showAlert("金幣五倍已開啟");
                    SharedPreferences pref = billingActivity.getSharedPreferences("DATA_FILE_NAME", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putBoolean("mo", true);
                    // commit writes the flag synchronously before the switch exits; its success
                    // result is not checked.
                    editor.commit();
                    break;
                case "pc03":
                    tankTarget = 7000;
                    MainActivity.addCoins(tankTarget);
                    billingActivity.showAlert("獲得" + tankTarget + "金幣");
                    SoundHelper.playTone(billingActivity, 2);
                    billingActivity.new SaveTankTask().execute(new String[0]);
                    break;
                case "pc04":
                    tankTarget = 20000;
                    MainActivity.addCoins(tankTarget);
                    billingActivity.showAlert("獲得" + tankTarget + "金幣");
                    SoundHelper.playTone(billingActivity, 2);
                    billingActivity.new SaveTankTask().execute(new String[0]);
                    break;
            }
        } else {
			// On failure coins and flags stay unchanged, and only an error is shown.
			this.billingActivity.showError("Error while consuming: " + result);
        }
        // This runs after both the success and the failure branch, so the wait screen is released
        // either way.
        this.billingActivity.setWaitScreen(false);
		Log.d("11", "End consumption flow.");
    }

}

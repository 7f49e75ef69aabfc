/*
 * Maps store buttons to actions. button1 closes the billing activity, and buttons 3 to 7 launch
 * the purchase flow for pc01, pc02, pc05, pc03 and pc04. Every launch uses request code 10001, the
 * activity's purchaseListener and the same payload field.
 */
package app.game;

import android.view.View;

import com.zalriTo.R;
import com.zalriTo.google;

public class PurchaseButtonClickListener implements android.view.View.OnClickListener {
    
	/**
	 * Starts empty, and no code here changes it, so every launch sends the same payload.
	 */
	public String payload;
	
	public final google billingActivity;

	public PurchaseButtonClickListener(google billingActivity) {
        this.billingActivity = billingActivity;
        payload = "";
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button1:
                billingActivity.finish();
                break;
            case R.id.button3:
            	// The buttons do not follow the product order: button5 buys pc05, which sits
            	// between pc02 and pc03.
            	billingActivity.billingHelper.launchPurchaseFlow(billingActivity, "pc01", 10001,billingActivity.purchaseListener, payload);
			break;
            case R.id.button4:
            	billingActivity.billingHelper.launchPurchaseFlow(billingActivity, "pc02", 10001,billingActivity.purchaseListener, payload);
			break;
            case R.id.button5:
            	billingActivity.billingHelper.launchPurchaseFlow(billingActivity, "pc05", 10001,billingActivity.purchaseListener, payload);
			break;
            case R.id.button6:
            	billingActivity.billingHelper.launchPurchaseFlow(billingActivity, "pc03", 10001,billingActivity.purchaseListener, payload);
			break;
            case R.id.button7:
            	billingActivity.billingHelper.launchPurchaseFlow(billingActivity, "pc04", 10001,billingActivity.purchaseListener, payload);
			break;
        }
    }

}

package app.game;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;
import com.zalriTo.google;

/**
 * Service connection bound to the billing activity; it converts the bound binder through
 * IInAppBillingService.Stub.asInterface and hands it on to the activity's BillingHelper.
 */
public class BillingServiceConnection implements ServiceConnection {

    public final google billingActivity;

    public BillingServiceConnection(google billingActivity) {
        this.billingActivity = billingActivity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
		billingActivity.billingHelper.connected(IInAppBillingService.Stub.asInterface(service));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

}

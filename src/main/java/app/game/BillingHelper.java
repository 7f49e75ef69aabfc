/*
 * Wraps the store's in-app billing service at API version 3 for in-app products. Setup completes
 * when connected receives the bound service and reports whether billing is supported. A purchase
 * starts in launchPurchaseFlow and ends when the activity's result reaches handleActivityResult,
 * which matches it by the saved request code and listener. Owned items are read and consumed
 * synchronously through queryInventory and consume, or on a new thread through the async variants,
 * which pass a Handler bound to the caller's looper. dispose marks the helper disposed and drops
 * the service.
 */
package app.game;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Talks to the store's in-app billing service (API 3) for the coin shop.
 */
public class BillingHelper {

    public interface OnSetupFinishedListener {
        void onSetupFinished(BillingResult result);
    }

    public interface OnQueryInventoryFinishedListener {
        void onQueryInventoryFinished(BillingResult result, Inventory inventory);
    }

    public interface OnPurchaseFinishedListener {
        void onPurchaseFinished(BillingResult result, PurchaseInfo purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(PurchaseInfo purchase, BillingResult result);
    }

    public final Context context;
    public final OnSetupFinishedListener setupListener;
    public IInAppBillingService service;
    /**
     * Set by dispose; once true, a late connected call returns without storing the service or
     * reporting setup.
     */
    public boolean disposed;
    // the purchase flow waiting for its activity result
    public int requestCode;
    /**
     * Listener of the one pending purchase flow; a new launch replaces both it and requestCode, so
     * only the latest flow's result is delivered.
     */
    public OnPurchaseFinishedListener purchaseListener;

    public BillingHelper(Context context, OnSetupFinishedListener setupListener) {
        this.context = context;
        this.setupListener = setupListener;
    }

    // the bound service arrives: setup finishes once in-app billing is known to be supported
    public void connected(IInAppBillingService service) {
        if (disposed) return;
        this.service = service;
        BillingResult result;
        try {
            // Response 0 means supported; any other code is kept as the result's code with the
            // failure message, so the listener sees the service's own code.
            int response = service.isBillingSupported(3, context.getPackageName(), "inapp");
            result = new BillingResult(response, response == 0 ? "Setup successful." : "Billing v3 is not supported.");
        } catch (RemoteException e) {
            // The same code, -1001, marks a failed remote call in queryInventory and consume.
            result = new BillingResult(-1001, "RemoteException while setting up in-app billing.");
        }
        setupListener.onSetupFinished(result);
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
            OnPurchaseFinishedListener listener, String payload) {
        // Saved before the service call so handleActivityResult can match the result; on an early
        // failure the listener is told directly and no activity result follows.
        this.requestCode = requestCode;
        this.purchaseListener = listener;
        try {
            // Needs connected to have run first, since service is only set there.
            Bundle buy = service.getBuyIntent(3, context.getPackageName(), sku, "inapp", payload);
            int response = buy.getInt("RESPONSE_CODE");
            if (response != 0) {
                listener.onPurchaseFinished(new BillingResult(response, "Unable to buy item"), null);
                return;
            }
            PendingIntent buyIntent = buy.getParcelable("BUY_INTENT");
            // The request code travels with the intent so the result comes back to the activity's
            // onActivityResult under it; the three zeros add no intent flags.
            activity.startIntentSenderForResult(buyIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (RemoteException | IntentSender.SendIntentException e) {
            listener.onPurchaseFinished(new BillingResult(-1004, "Failed to send intent."), null);
        }
    }

    // hands back the store's answer to the purchase flow; false when the request is not its own
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for another request code belongs elsewhere; false lets the caller handle it.
        if (requestCode != this.requestCode) return false;
        // A canceled result and a missing intent both count as a user cancel, code -1005 and no
        // purchase.
        if (resultCode != Activity.RESULT_OK || data == null) {
            purchaseListener.onPurchaseFinished(new BillingResult(-1005, "User canceled."), null);
            return true;
        }
        try {
            // PurchaseInfo parses the purchase JSON; a JSONException from it becomes code -1002
            // with no purchase.
            PurchaseInfo purchase = new PurchaseInfo("inapp", data.getStringExtra("INAPP_PURCHASE_DATA"),
                    data.getStringExtra("INAPP_DATA_SIGNATURE"));
            purchaseListener.onPurchaseFinished(new BillingResult(0, "Success"), purchase);
        } catch (JSONException e) {
            purchaseListener.onPurchaseFinished(new BillingResult(-1002, "Failed to parse purchase data."), null);
        }
        return true;
    }

    public void queryInventoryAsync(OnQueryInventoryFinishedListener listener) {
        // new Handler() binds to this thread's looper, so this must be called from a thread that
        // has one, such as the UI thread.
        new Thread(new InventoryRefreshTask(this, true, null, listener, new Handler())).start();
    }

    // the products owned now, by product id
    public Inventory queryInventory(boolean querySkuDetails, List moreSkus) throws BillingResultException {
        try {
            // Blocking remote call; null as the continuation token asks for the list from the
            // start, and no continuation token in the reply is read.
            Bundle owned = service.getPurchases(3, context.getPackageName(), "inapp", null);
            int response = owned.getInt("RESPONSE_CODE");
            if (response != 0) {
                throw new BillingResultException(response, "Error refreshing inventory (querying owned items).");
            }
            ArrayList<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            Inventory inventory = new Inventory();
            // The data and signature lists are read as parallel lists, entry i of each forming one
            // purchase.
            for (int i = 0; i < data.size(); i++) {
                PurchaseInfo purchase = new PurchaseInfo("inapp", data.get(i), signatures.get(i));
                // Keyed by product id, so a later purchase with the same id replaces the earlier
                // one in the map.
                inventory.purchases.put(purchase.productId, purchase);
            }
            return inventory;
        } catch (RemoteException e) {
            throw new BillingResultException(-1001, "Remote exception while refreshing inventory.", e);
        } catch (JSONException e) {
            throw new BillingResultException(-1002, "Error parsing JSON response while refreshing inventory.", e);
        }
    }

    public void consumeAsync(PurchaseInfo purchase, OnConsumeFinishedListener listener) {
        List<PurchaseInfo> purchases = new ArrayList<PurchaseInfo>();
        purchases.add(purchase);
        // The one purchase is wrapped in a list for ConsumeTask; as with queryInventoryAsync, the
        // Handler needs a looper on the calling thread.
        new Thread(new ConsumeTask(this, purchases, listener, new Handler())).start();
    }

    public void consume(PurchaseInfo purchase) throws BillingResultException {
        try {
            // Consumption goes by the purchase token; a nonzero response becomes a
            // BillingResultException carrying that code and the product id.
            int response = service.consumePurchase(3, context.getPackageName(), purchase.token);
            if (response != 0) {
                throw new BillingResultException(response, "Error consuming sku " + purchase.productId);
            }
        } catch (RemoteException e) {
            throw new BillingResultException(-1001, "Remote exception while consuming " + purchase.productId, e);
        }
    }

    public void endAsyncOperation() {
        // Only logs; the helper keeps no state for async operations.
        Log.d("11", "Ending async operation.");
    }

    public void dispose() {
        disposed = true;
        service = null;
    }
}

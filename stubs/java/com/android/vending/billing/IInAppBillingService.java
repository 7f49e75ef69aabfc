// Stand-in for the Play Store's in-app billing service (API 3). There is no store here, so it
// answers unpaid: a purchase is refused as cancelled and nothing is owned, unless a test's own
// call marks a product owned; consuming an owned product removes it.
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public interface IInAppBillingService {

    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
            String developerPayload) throws RemoteException;

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
            throws RemoteException;

    int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    class Stub implements IInAppBillingService {

        // owned products: product id to the developer payload it was bought with
        public static final Map<String, String> owned = new ConcurrentHashMap<String, String>();

        // the store's service, whatever binder the system handed over
        public static IInAppBillingService asInterface(IBinder binder) {
            return new Stub();
        }

        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            return apiVersion == 3 && "inapp".equals(type) ? 0 : 3;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                String developerPayload) {
            Bundle answer = new Bundle();
            answer.putInt("RESPONSE_CODE", 1); // BILLING_RESPONSE_RESULT_USER_CANCELED: unpaid
            return answer;
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            ArrayList<String> data = new ArrayList<String>();
            ArrayList<String> signatures = new ArrayList<String>();
            try {
                for (Map.Entry<String, String> product : owned.entrySet()) {
                    data.add(new JSONObject().put("packageName", packageName).put("productId", product.getKey())
                            .put("purchaseToken", "token:" + product.getKey())
                            .put("developerPayload", product.getValue()).toString());
                    signatures.add("");
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            Bundle answer = new Bundle();
            answer.putInt("RESPONSE_CODE", 0);
            answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
            answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
            return answer;
        }

        @Override
        public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
            // 8: BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED
            return owned.remove(purchaseToken.substring("token:".length())) != null ? 0 : 8;
        }
    }
}

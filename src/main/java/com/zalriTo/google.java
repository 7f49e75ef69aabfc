/*
 * Coin shop activity that owns the billing session. onCreate attaches one shared click listener to
 * six buttons, creates the BillingHelper and binds the billing service. onActivityResult routes
 * purchase results to the helper, and onDestroy unbinds the service and disposes the helper. The
 * listener fields, each built with this activity, receive the billing callbacks, and the activity
 * offers public helpers for the wait screen, error alerts and saving progress.
 */
package com.zalriTo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.game.BillingHelper;
import app.game.BillingServiceConnection;
import app.game.ConsumeFinishedListener;
import app.game.InventoryQueryListener;
import app.game.ProgressStore;
import app.game.PurchaseButtonClickListener;
import app.game.PurchaseFinishedListener;
import app.game.PurchaseInfo;
import app.game.SetupFinishedListener;

/**
 * The coin shop: buys and consumes coin packs through the store's in-app billing.
 */
public class google extends Activity {

	public BillingHelper billingHelper;
	public BillingServiceConnection connection = new BillingServiceConnection(this);
	public PurchaseButtonClickListener buttonListener = new PurchaseButtonClickListener(this);
	public BillingHelper.OnPurchaseFinishedListener purchaseListener = new PurchaseFinishedListener(this);
	public BillingHelper.OnConsumeFinishedListener consumeListener = new ConsumeFinishedListener(this);
	public BillingHelper.OnQueryInventoryFinishedListener inventoryListener = new InventoryQueryListener(this);
	public boolean premium;
	public boolean infiniteGas;
	public int tank;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_google);
		for (int id : new int[] {R.id.button1, R.id.button3, R.id.button4, R.id.button5, R.id.button6, R.id.button7}) {
			findViewById(id).setOnClickListener(buttonListener);
		}

		// setup finishes when the bound service reaches the helper
		billingHelper = new BillingHelper(this, new SetupFinishedListener(this));
		Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		// setPackage makes the intent explicit, which bindService requires for service intents on
		// newer Android versions, and it limits the binding to the store app's package.
		intent.setPackage("com.android.vending");
		bindService(intent, connection, BIND_AUTO_CREATE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A null helper, as after onDestroy, or a request code the helper does not own falls
		// through to the default handling.
		if (billingHelper == null || !billingHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unbindService(connection);
		// dispose sets the disposed flag and clears the service; the field is then nulled so
		// onActivityResult skips the helper.
		if (billingHelper != null) billingHelper.dispose();
		billingHelper = null;
	}

	// a purchase counts only when it carries the payload that was sent with it
	public boolean verifyPurchase(PurchaseInfo purchase) {
		// Exact string match against the payload the button listener holds; a purchase made with
		// any other payload does not count.
		return purchase.developerPayload.equals(buttonListener.payload);
	}

	public void setWaitScreen(boolean set) {
		// The two screens switch together, so exactly one of main and wait is visible.
		findViewById(R.id.screen_main).setVisibility(set ? View.GONE : View.VISIBLE);
		findViewById(R.id.screen_wait).setVisibility(set ? View.VISIBLE : View.GONE);
	}

	public void showError(String message) {
		Log.e("11", "Error: " + message);
		showAlert(message);
	}

	public void showAlert(String message) {
		new AlertDialog.Builder(this).setMessage(message).setNeutralButton("OK", null).create().show();
	}

	// saves level and coins after coins were added
	public class SaveTankTask extends AsyncTask<String, Void, Void> {
		@Override
		public Void doInBackground(String... params) {
			// Runs off the UI thread and saves MainActivity's static level and coins as they stand
			// when it runs.
			ProgressStore.saveProgress(google.this, MainActivity.level, MainActivity.coins);
			return null;
		}
	}
}

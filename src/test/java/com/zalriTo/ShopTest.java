/*
 * Robolectric tests for the google shop activity, backed by the IInAppBillingService stub whose
 * owned map stands for purchases the store reports. open() reaches the shop as the game does and
 * waits until the main screen shows, that is, until billing setup has finished. Products placed in
 * owned before open() are found at setup, consumed and credited. Purchases started from the
 * buttons fail, and results handed in directly pass or fail on their payload.
 */
package com.zalriTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.game.ProgressStore;
import com.android.vending.billing.IInAppBillingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopTest extends Host {

	google shop;

	// opens the shop from the game, as its shop button does, and waits for the wait screen to clear
	void open() throws Exception {
		// The game's click only records the shop intent, so the shop is then built directly. Setup
		// finishes off the main thread, which is why until() polls.
		start(MainActivity.class).shareImageView.performClick();
		shop = start(google.class);
		until(() -> shop.findViewById(R.id.screen_main).getVisibility() == View.VISIBLE);
	}

	@Test
	public void openingSetsUpBillingAndFindsNothingOwned() throws Exception {
		open();
		assertEquals(View.GONE, shop.findViewById(R.id.screen_wait).getVisibility());
		assertEquals(200, MainActivity.coins);
	}

	@Test
	public void ownedCoinPackIsConsumedAndCredited() throws Exception {
		// An owned pc01 is consumed when the shop opens and credits 300 coins: 200 + 300 = 500,
		// saved and shown. The owned map ends up empty.
		IInAppBillingService.Stub.owned.put("pc01", "");
		open();
		assertEquals("獲得300金幣", alert());
		assertEquals("500", MainActivity.coinsText.getText().toString());
		assertEquals(500, ProgressStore.loadProgress(shop)[1]);
		assertEquals(1, plays("tone_coin.mp3"));
		assertTrue(IInAppBillingService.Stub.owned.isEmpty());
	}

	@Test
	public void ownedFiveFoldCoinsIsStored() throws Exception {
		IInAppBillingService.Stub.owned.put("pc05", "");
		open();
		assertEquals("金幣五倍已開啟", alert());
		assertTrue(prefs().getBoolean("mo", false));
	}

	@Test
	public void unpaidPurchasesAreRefusedAndForgedOnesNotCredited() throws Exception {
		open();
		// With nothing on sale in the stub, each of the five buy buttons reports an "Error
		// purchasing: " alert.
		for (int id : new int[] {R.id.button3, R.id.button4, R.id.button5, R.id.button6, R.id.button7}) {
			shop.findViewById(id).performClick();
			assertTrue(alert().startsWith("Error purchasing: "));
		}
		String forged = "{\"productId\":\"pc04\",\"purchaseToken\":\"token:pc04\",\"developerPayload\":\"";
		// 10001 is passed as the purchase request code. A developerPayload of "x" fails
		// verification. An empty payload passes, but consuming a product the stub does not own
		// fails, so coins stay at 200.
		shop.onActivityResult(10001, Activity.RESULT_OK, new Intent().putExtra("INAPP_PURCHASE_DATA", forged + "x\"}"));
		assertEquals("Error purchasing. Authenticity verification failed.", alert());
		// the right payload, but the store does not own it: consuming fails
		shop.onActivityResult(10001, Activity.RESULT_OK, new Intent().putExtra("INAPP_PURCHASE_DATA", forged + "\"}"));
		until(() -> alert().startsWith("Error while consuming: "));
		assertEquals(200, MainActivity.coins);
	}

	@Test
	public void closeButtonClosesTheShop() throws Exception {
		open();
		shop.findViewById(R.id.button1).performClick();
		assertTrue(shop.isFinishing());
	}
}

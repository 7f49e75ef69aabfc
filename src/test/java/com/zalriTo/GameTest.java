/*
 * Robolectric tests that drive the game screen end to end. Each test may first seed saved progress
 * or preferences, then builds MainActivity, clicks letter tiles, answer slots and tool buttons,
 * and checks views, coins, which assets played and which activity started next. The helpers pick
 * tiles by whether their label occurs in the current song's text and spell an answer one character
 * at a time. Host's @Before setup runs before each test and resets the server stubs, the
 * owned-purchase map and the record of media plays. Several checks read static state directly:
 * MainActivity.coins, SoundHelper.music and AppHelper.costDialog.
 */
package com.zalriTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.game.ItemViewHolder;
import app.game.ProgressStore;
import app.game.AppHelper;
import app.game.SoundHelper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameTest extends Host {

	ActivityController<MainActivity> controller;
	MainActivity game;

	void game() {
		// The controller is kept so that a test can drive later lifecycle steps, such as pause()
		// in pauseSavesProgressAndRegistersTheScore; setup() carries the activity up to the
		// resumed state.
		game = (controller = Robolectric.buildActivity(MainActivity.class).setup()).get();
	}

	void game(int level, int coins) {
		// Progress is stored before the activity is built, so the game opens at that level with
		// that many coins. For example, game(59, 0) lands on the song whose answer is 奔山赴海去見你.
		ProgressStore.saveProgress(RuntimeEnvironment.getApplication(), level, coins);
		game();
	}

	/**
	 * Returns the first enabled tile whose label does (true) or does not (false) occur in the song
	 * text. It throws when no tile matches, which fails the test.
	 */
	ItemViewHolder tile(boolean inTitle) {
		for (ItemViewHolder tile : game.letterTiles) {
			if (tile.enabled && game.song.text.contains(tile.label) == inTitle) return tile;
		}
		throw new AssertionError("no such tile");
	}

	/**
	 * For each character, clicks the first enabled tile with that label. A character with no such
	 * tile is skipped without failing, so the caller has to check the outcome.
	 */
	void spell(String text) {
		for (char c : text.toCharArray()) {
			for (ItemViewHolder tile : game.letterTiles) {
				if (tile.enabled && tile.label.equals("" + c)) {
					tile.button.performClick();
					break;
				}
			}
		}
	}

	String costDialog() {
		// Reads the message of the shared static cost dialog, which is the one the most recent
		// delete or tip click left in place.
		return ((TextView) AppHelper.costDialog.findViewById(R.id.text_cost_message)).getText().toString();
	}

	/**
	 * Counts tiles set to INVISIBLE, whether because they moved into a slot or were removed by
	 * delete.
	 */
	int hiddenTiles() {
		int hidden = 0;
		for (ItemViewHolder tile : game.letterTiles) hidden += tile.button.getVisibility() == View.INVISIBLE ? 1 : 0;
		return hidden;
	}

	@Test
	public void levelStartShowsLevelSlotsAndTilesAndPlaysTheSong() throws Exception {
		game();
		// With no saved progress, the game starts at level 1 with 200 coins, and the three slots
		// match the three characters of 囧架架.
		assertEquals("1", text(game, R.id.text_level));
		assertEquals("200", text(game, R.id.text_bar_coins));
		assertEquals(3, game.wordSelectLayout.getChildCount());
		List<String> labels = new ArrayList<String>();
		for (ItemViewHolder tile : game.letterTiles) labels.add(tile.label);
		assertEquals(24, labels.size());
		// Each character is removed once from the 24 labels, so the two 架 require two tiles
		// labelled 架.
		for (char c : "囧架架".toCharArray()) assertTrue(labels.remove("" + c));
		assertEquals(1, plays("1.mp3"));
		assertEquals(View.VISIBLE, game.startButton.getVisibility());

		game.startButton.performClick();
		assertEquals(View.INVISIBLE, game.startButton.getVisibility());
		// Six seconds of main-looper time pass. The start button comes back, and 1.mp3 has played
		// a second time, once at level start and once from the button.
		shadowOf(game.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertEquals(View.VISIBLE, game.startButton.getVisibility());
		assertEquals(2, plays("1.mp3"));
	}

	@Test
	public void tileGoesToTheFirstEmptySlotAndBack() throws Exception {
		game();
		ItemViewHolder first = game.answerSlots.get(0);
		// An empty slot has no tile to send back, so no tile turns invisible.
		first.button.performClick(); // empty slot: nothing comes back
		assertEquals(0, hiddenTiles());
		ItemViewHolder tile = tile(false);
		tile.button.performClick();
		assertEquals(tile.label, first.button.getText().toString());
		assertEquals(View.INVISIBLE, tile.button.getVisibility());
		assertEquals(1, plays("tone_tile.mp3"));
		first.button.performClick();
		assertEquals("", first.label);
		assertEquals(View.VISIBLE, tile.button.getVisibility());
		assertTrue(tile.enabled);
	}

	@Test
	public void wrongAnswerFlashesTheSlots() throws Exception {
		game();
		// Three tiles from outside the title fill all three slots with a wrong answer, and the
		// pass screen stays hidden.
		for (int i = 0; i < 3; i++) tile(false).button.performClick();
		assertEquals(View.GONE, game.findViewById(R.id.layout_pass_event).getVisibility());
		// The red flash arrives through posted work, so the check polls instead of asserting at
		// once.
		until(() -> game.answerSlots.get(0).button.getCurrentTextColor() == Color.RED);
	}

	@Test
	public void rightAnswerPassesTheLevelAndNextStartsTheNext() throws Exception {
		game();
		spell("囧架架");
		assertEquals(View.VISIBLE, game.findViewById(R.id.layout_pass_event).getVisibility());
		assertEquals("1", text(game, R.id.text_pass_level));
		assertEquals("囧架架", text(game, R.id.text_pass_song_name));
		// The pass award is 5 coins: 200 + 5 = 205. The song stops and tone_coin.mp3 plays.
		assertEquals("205", text(game, R.id.text_bar_coins));
		assertNull(SoundHelper.music);
		assertEquals(1, plays("tone_coin.mp3"));

		game.findViewById(R.id.btn_pass_next).performClick();
		assertEquals(View.GONE, game.findViewById(R.id.layout_pass_event).getVisibility());
		// The level-2 answer has five characters, so five slots are built. Idling the looper lets
		// 2.mp3 start.
		assertEquals(5, game.wordSelectLayout.getChildCount());
		ShadowLooper.idleMainLooper();
		assertEquals(1, plays("2.mp3"));
	}

	@Test
	public void fiveFoldCoinsAward25() {
		// The "mo" flag, which ShopTest shows a pc05 purchase sets, multiplies the award by five:
		// 5 × 5 = 25, and 200 + 25 = 225.
		prefs().edit().putBoolean("mo", true).commit();
		game();
		spell("囧架架");
		assertEquals("225", text(game, R.id.text_bar_coins));
		assertEquals("25 (金幣五倍)", text(game, R.id.text_pass_award_coin));
	}

	@Test
	public void afterTheLastLevelAllPassViewOpens() {
		game(59, 0);
		spell("奔山赴海去見你");
		game.findViewById(R.id.btn_pass_next).performClick();
		// After the last level, the next button opens AllPassView instead of another level and
		// finishes the game.
		assertEquals(AllPassView.class.getName(), started().getComponent().getClassName());
		assertTrue(game.isFinishing());
	}

	@Test
	public void deleteHidesOneWrongTileForItsCostAndCancelChangesNothing() throws Exception {
		game();
		game.deleteButton.performClick();
		// Delete costs 30. Cancel leaves the tiles and coins alone and only plays tone_cancel.mp3.
		// Confirm hides one tile and leaves 200 − 30 = 170 coins.
		assertEquals("確認花掉30個金幣去掉一個答案", costDialog());
		AppHelper.costDialog.findViewById(R.id.btn_cost_cancel).performClick();
		assertEquals(0, hiddenTiles());
		assertEquals(200, MainActivity.coins);
		assertEquals(1, plays("tone_cancel.mp3"));

		game.deleteButton.performClick();
		AppHelper.costDialog.findViewById(R.id.btn_cost_ok).performClick();
		assertFalse(AppHelper.costDialog.isShowing());
		assertEquals(1, hiddenTiles());
		// Every disabled tile has a label outside the title, so delete only removes wrong
		// characters.
		for (ItemViewHolder tile : game.letterTiles) {
			if (!tile.enabled) assertFalse(game.song.text.contains(tile.label));
		}
		assertEquals("170", text(game, R.id.text_bar_coins));
	}

	@Test
	public void withoutCoinsTheShopIsOffered() {
		// With 10 coins against a cost of 30, confirming turns the same dialog into a shop offer.
		// Its OK button then opens the google shop, and no tile is removed.
		game(0, 10);
		game.deleteButton.performClick();
		AppHelper.costDialog.findViewById(R.id.btn_cost_ok).performClick();
		assertEquals("金幣不足，去商店補充?", costDialog());
		AppHelper.costDialog.findViewById(R.id.btn_cost_ok).performClick();
		assertEquals(google.class.getName(), started().getComponent().getClassName());
		assertEquals(0, hiddenTiles());
	}

	@Test
	public void tipFillsTheNextSlotWithTheRightCharacter() {
		game();
		game.tipButton.performClick();
		// A tip costs 90 and puts the first answer character 囧 into the first slot: 200 − 90 =
		// 110.
		assertEquals("確認花掉90個金幣獲得一個文字提示", costDialog());
		AppHelper.costDialog.findViewById(R.id.btn_cost_ok).performClick();
		assertEquals("囧", game.answerSlots.get(0).label);
		assertEquals("110", text(game, R.id.text_bar_coins));
	}

	@Test
	public void backKeyAsksBeforeLeaving() {
		game();
		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The back key opens an alert dialog. The negative button closes it and the game keeps
		// running; the positive button finishes the activity.
		press(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(game.isFinishing());
		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(game.isFinishing());
	}

	@Test
	public void barBackOpensTheMenuAndStopsTheSong() {
		game();
		game.backButton.performClick();
		assertEquals(Index.class.getName(), started().getComponent().getClassName());
		assertNull(SoundHelper.music);
		assertTrue(game.isFinishing());
	}

	@Test
	public void pauseSavesProgressAndRegistersTheScore() {
		// A stored name is needed for the score to be registered. deleteWord takes 200 down to
		// 170, and pausing saves that figure and sends level 3 with 170 coins to the records held
		// by the server stub.
		prefs().edit().putString("name", "小明").commit();
		game(3, 200);
		MainActivity.deleteWord(game);
		controller.pause();
		assertEquals(170, ProgressStore.loadProgress(game)[1]);
		assertEquals(3, stubs.Servers.records.get("小明")[0]);
		assertEquals(170, stubs.Servers.records.get("小明")[1]);
	}

	@Test
	public void fromLevelFiveTheLinkIsShared() {
		// At level 4 the share button is hidden. From level 5 it works, and two confirming dialog
		// presses lead to the share intent.
		game(4, 200);
		assertEquals(View.INVISIBLE, game.shareButton.getVisibility());
		game(5, 200);
		game.shareButton.performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		press(DialogInterface.BUTTON_POSITIVE);
		// no Facebook app here: the share SDK falls back to its web dialog in FacebookActivity
		Intent share = started();
		assertEquals("com.facebook.FacebookActivity", share.getComponent().getClassName());
		assertTrue(String.valueOf(share.getExtras()).contains("details?id=com.example.app"));
	}

	@Test
	public void shopImageOpensTheShop() {
		game();
		// The view named shareImageView opens the shop, not a share.
		game.shareImageView.performClick();
		assertEquals(google.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void withoutNetworkTheMenuOpens() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Without an active network, building the game shows a toast and goes back to the menu.
		shadowOf(cm).setActiveNetworkInfo(null);
		game();
		assertEquals("請檢查網路連線", ShadowToast.getTextOfLatestToast());
		assertEquals(Index.class.getName(), started().getComponent().getClassName());
		assertTrue(game.isFinishing());
	}
}

/*
 * Robolectric tests for the menu activity Index and for the screens it leads to: the
 * recommended-games list, the leaderboard, the about dialog and the all-pass screen. Most tests
 * click one menu button and read the next started intent through opened() or started(). Screens
 * that were only asked for are then built directly with start(), because Robolectric records a
 * started intent without creating its activity. The recommended list reads stubs/games.json from
 * the server stub, and the leaderboard reads stubs.Servers.records.
 */
package com.zalriTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import app.game.SoundHelper;
import app.game.SongCatalog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest extends Host {

	/**
	 * Returns the class name of the next started activity, and fails with an exception if none was
	 * started.
	 */
	static String opened() {
		return started().getComponent().getClassName();
	}

	@Test
	public void menuShowsFiveButtonsAndPlaysUntilPaused() throws Exception {
		// After pause the menu music is stopped, while 000.mp3 was played exactly once.
		Index index = Robolectric.buildActivity(Index.class).setup().pause().get();
		String words = "";
		for (Button b : new Button[] {index.playButton, index.play1Button, index.play2Button, index.play3Button, index.play4Button}) {
			words += b.getText() + " ";
		}
		assertEquals("開始遊戲 更多精采 好玩推薦 關於我 排行榜 ", words);
		assertEquals(1, plays("000.mp3"));
		assertNull(SoundHelper.music);
	}

	@Test
	public void nicknameIsAskedStoredAndRefusedWhenEmptyOrWithSymbols() {
		Index index = start(Index.class);
		// The empty name and the one with a symbol are each refused with a toast, store nothing
		// and start no activity. 小明, tried last, is saved both to the preferences and to
		// SongCatalog.playerName.
		for (String name : new String[] {"", "abc!", "小明"}) {
			index.playButton.performClick();
			// Opening the name dialog stops the menu music.
			assertNull(SoundHelper.music);
			EditText field = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.edit_name);
			field.setText(name);
			press(DialogInterface.BUTTON_POSITIVE);
			if (!name.equals("小明")) {
				assertNotNull(ShadowToast.getTextOfLatestToast());
				assertFalse(prefs().contains("name"));
				assertNull(started());
			}
		}
		assertEquals("小明", prefs().getString("name", null));
		assertEquals("小明", SongCatalog.playerName);
		assertEquals(MainActivity.class.getName(), opened());
		// When the name dialog is used, the game opens but the menu does not finish, unlike the
		// direct start below.
		assertFalse(index.isFinishing());
	}

	@Test
	public void playWithNicknameOpensTheGameAndShowsTheLoadedInterstitial() {
		prefs().edit().putString("name", "小明").commit();
		Index index = start(Index.class);
		// Shadow.extract returns this test's ShadowInterstitialAd, and setting loaded lets the
		// click show the ad exactly once.
		ShadowInterstitialAd ad = Shadow.extract(index.interstitial);
		ad.loaded = true;
		index.playButton.performClick();
		assertEquals(MainActivity.class.getName(), opened());
		assertTrue(index.isFinishing());
		assertEquals(1, ad.shown);
	}

	@Test
	public void moreGamesAsksForTheStorePage() {
		start(Index.class).play1Button.performClick();
		assertEquals("market://details?id=com.example.puzzlegame", started().getDataString());
	}

	@Test
	public void recommendedGamesAreListedFromTheServerAndOpenTheirStorePage() throws Exception {
		start(Index.class).play2Button.performClick();
		assertEquals(GameIndex.class.getName(), opened());
		// The row text "數獨挑戰 點擊下載" comes from the first entry the server stub serves.
		GameIndex games = start(GameIndex.class);
		ListView list = games.listView;
		assertEquals("數獨挑戰 點擊下載", list.getAdapter().getItem(0));
		list.performItemClick(null, 1, 1);
		assertEquals("market://details?id=com.example.idioms", started().getDataString());
		// with no store app, a message instead of a crash
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		list.performItemClick(null, 0, 0);
		assertEquals("找不到應用程式商店", ShadowToast.getTextOfLatestToast());
		// a failed request lists no games
		Path file = Paths.get("stubs/games.json"), away = Paths.get("target/games.json");
		Files.move(file, away);
		try {
			assertEquals(0, start(GameIndex.class).listView.getAdapter().getCount());
		} finally {
			Files.move(away, file);
		}
	}

	@Test
	public void aboutDialogCloses() {
		start(Index.class).play3Button.performClick();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		press(DialogInterface.BUTTON_POSITIVE);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void leaderboardListsTheServersRecordsBestFirst() {
		start(Index.class).play4Button.performClick();
		assertEquals(good.class.getName(), opened());
		// Records are added before the board is built, so they are part of its request. 乙 with 40
		// levels must come before 甲 with 3.
		stubs.Servers.records.put("甲", new int[] {3, 10});
		stubs.Servers.records.put("乙", new int[] {40, 0});
		good board = start(good.class);
		// The rows are filled through posted work, so the looper is idled before they are read.
		ShadowLooper.idleMainLooper();
		assertTrue(board.rows.indexOf("乙  過40關") < board.rows.indexOf("甲  過3關"));
		assertEquals(board.rows.size(), board.listView.getAdapter().getCount());
	}

	@Test
	public void allPassViewLeadsToTheMenuOrTheStore() {
		AllPassView view = start(AllPassView.class);
		view.confirmButton.performClick();
		// Confirm opens the app's store page, and back returns to the menu and finishes this
		// screen.
		assertEquals("market://details?id=com.example.app", started().getDataString());
		view.backButton.performClick();
		assertEquals(Index.class.getName(), opened());
		assertTrue(view.isFinishing());
	}
}

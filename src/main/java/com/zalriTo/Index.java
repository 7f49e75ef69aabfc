/*
 * Runs the title screen. On create it starts the opening music, begins loading an interstitial ad
 * and points five buttons at this activity's own onClick. It also reads two flags and the player's
 * nickname from shared preferences into SongCatalog fields. onClick either starts play, first
 * asking for a nickname if none is stored, or opens a store page, GameIndex, an about dialog or
 * another screen. Only the branches that break, rather than return, go on to try the ad. Music
 * stops on pause.
 */
package com.zalriTo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import app.game.AppHelper;
import app.game.AboutDialogClickListener;
import app.game.NameDialogClickListener;
import app.game.SoundHelper;
import app.game.SongCatalog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Index extends Activity implements View.OnClickListener {
	public Button playButton, play1Button, play2Button, play3Button, play4Button;
	public InterstitialAd interstitial;

	/**
	 * The ad loads asynchronously. Until loading finishes, this does nothing, so a click right
	 * after launch shows no ad.
	 */
	public void showAd() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.index_main);
		SoundHelper.playMusic(this, "000.mp3");//開場音樂

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);

		playButton = (Button) this.findViewById(R.id.index_play);
		playButton.setOnClickListener(this);
		
		play1Button = (Button) this.findViewById(R.id.index_play1);
		play1Button.setOnClickListener(this);
		
		play2Button = (Button) this.findViewById(R.id.index_play2);
		play2Button.setOnClickListener(this);
		
		play3Button = (Button) this.findViewById(R.id.index_play3);
		play3Button.setOnClickListener(this);
		
		play4Button = (Button) this.findViewById(R.id.index_play4);
		play4Button.setOnClickListener(this);
		

		//讀取開場音樂的狀態 default false
		SharedPreferences settings = getSharedPreferences("DATA_FILE_NAME", MODE_PRIVATE);
		SharedPreferences.Editor  mEditor = settings.edit(); 

		// Each key falls back to false when nothing has been saved. No values are put into the
		// editors before commit.
		SongCatalog.musicOn = settings.getBoolean("stare", false);
		mEditor.commit();//儲存設定
	
		//讀取遊戲音樂的狀態 default false
		SharedPreferences settings1 = getSharedPreferences("DATA_FILE_NAME", MODE_PRIVATE);
		SharedPreferences.Editor  mEditor1 = settings1.edit(); 

		// This reads the same preferences file as above, under the key "mo".
		SongCatalog.fiveFoldCoins= settings1.getBoolean("mo", false);
		mEditor1.commit();//儲存設定
		
		//讀取使用者暱稱 default ""
		SharedPreferences settings2= getSharedPreferences("DATA_FILE_NAME", MODE_PRIVATE);
        SharedPreferences.Editor     mEditor2 = settings2.edit(); 
        
        // An empty playerName means no nickname is stored yet. In that case onClick asks for one
        // before play.
        SongCatalog.playerName = settings2.getString("name", "");  //取出暱稱
        mEditor2.commit();
		
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case  R.id.index_play:
				
					
					SoundHelper.stopMusic();
					
					// With no stored name, a dialog opens and the method returns before showAd.
					// NameDialogClickListener receives the inflated view.
					if (SongCatalog.playerName.equals("")){
						
						View item = LayoutInflater.from(this).inflate(R.layout.item_layout, null);
						new AlertDialog.Builder(this).setTitle("請輸入您的暱稱，此暱稱將會在排行榜中顯示").setView(item)
								.setPositiveButton("完成", new NameDialogClickListener(this, item))
								.show();
						return;
						
					}else{
						// finish closes the title screen, so back does not return to it. The break
						// then leads on to showAd.
						AppHelper.startActivity(this, MainActivity.class);
						this.finish();
					}
				break;
				
			case  R.id.index_play1://更多精采
				// The market: scheme needs an installed app that handles it, otherwise a message is
				// shown instead.
				Uri uri = Uri.parse("market://details?id=com.example.puzzlegame");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(this, "找不到應用程式商店", Toast.LENGTH_LONG).show();
				}
				break;
				
			case  R.id.index_play2://好玩推薦
				// Using return here and in the about branch skips showAd.
				AppHelper.startActivity(this, GameIndex.class);
				return;
			case  R.id.index_play3://關於我
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("關於我");
				builder.setMessage("此APP也不例外的廣告也很多，開發者需要靠玩家點擊廣告才會有收入，單純的展示廣告，沒點擊率是沒有辦法獲得收入的，很現實的有收入才有更新，請各位玩家多多支持並點擊廣告，謝謝。");
				builder.setPositiveButton("關閉",new AboutDialogClickListener(this));
				AlertDialog alert = builder.create();
				alert.show();
				return;
			case  R.id.index_play4:
				AppHelper.startActivity(this, good.class);
				break;
			default : return;
		}
		
		
		// Reached only from the play branch with a stored name, the store branch and the
		// index_play4 branch.
		showAd();

	}

	/**
	 * Static wrapper so code holding an Index can test a nickname. It returns true when the text
	 * contains at least one listed symbol.
	 */
	public static boolean isNameInvalid(Index index, String textTitle) {

		return index.hasSpecialChars(textTitle);
	}

	@Override
	public void onRestart() {

		super.onRestart();
	}
	
	@Override
	public void onPause() {

		super.onPause();
		SoundHelper.stopMusic();
	}
	
	/**
	 * Returns true as soon as any one character of input falls in the class of ASCII and
	 * full-width punctuation. For example, "abc" gives false and "a!b" gives true. Letters,
	 * digits, spaces, underscore and the ASCII hyphen are not in the class. Input must not be
	 * null, because matcher throws on null. The pattern is compiled again on every call.
	 */
	public final boolean hasSpecialChars(String input) {
		boolean flag = false;
		String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";

		Pattern p = Pattern.compile(regEx);

		Matcher m = p.matcher(input);

		if (m.find()) {

			flag = true;
		}
		return flag;
	}
}

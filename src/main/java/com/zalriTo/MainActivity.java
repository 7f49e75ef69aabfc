/*
 * Runs one round of a song-title guessing game. setupLevel builds one answer slot per character of
 * the current song's title, plus a 24-tile letter grid that mixes the title's characters with
 * random filler characters in shuffled order. Tiles picked from the grid reach onResult, which
 * fills the first empty slot; once every slot is full it compares the joined labels with the title
 * and either pays coins and shows the pass screen or starts a flashing task. Level and coins live
 * in static fields: onCreate loads them from ProgressStore, and onPause saves them and also posts
 * them to a server through RegisterTask.
 */
package com.zalriTo;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import app.game.AppHelper;
import app.game.DeleteWordAction;
import app.game.TipAnswerAction;
import app.game.OpenGoogleAction;
import app.game.ShareCallback;
import app.game.AnimationLoopListener;
import app.game.AnimationChainListener;
import app.game.ShowViewAfterAnimationListener;
import app.game.StartClickListener;
import app.game.ExitToIndexClickListener;
import app.game.OpenGoogleClickListener;
import app.game.ShareClickListener;
import app.game.FinishAndBackListener;
import app.game.SoundHelper;
import app.game.ItemViewHolder;
import app.game.Callback;
import app.game.SongCatalog;
import app.game.ResultCallback;
import app.game.ProgressStore;
import app.game.Text;
import app.game.CancelClickListener;
import app.game.AnswerSlotClickListener;
import app.game.FlashTask;
import app.game.NextLevelClickListener;
import app.game.DeleteWordClickListener;
import app.game.TipWordClickListener;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * Activity that is also the ResultCallback for picked grid tiles; most of its state is public or
 * static so that the listener and action classes built from it can reach it.
 */
public class MainActivity extends Activity implements ResultCallback {

	
	//Mainactivity宣告	
	public ImageButton startButton;   //開始鈕
	public TextView levelText;   //顯示關卡字串
	/**
	 * Static so that the static addCoins can refresh the bar text without an instance.
	 */
	public static TextView coinsText;  //bar 顯示金幣字串
	public ImageButton backButton;  //bar 回前頁 按鈕
	public ImageButton shareButton; //bar 分享功能 按鈕
	public ImageView shareImageView;
	public ImageButton deleteButton; //刪除功能按鈕
	public ImageButton tipButton; //提示功能按鈕
	public ProgressDialog progressDialog = null;
	public TextView deleteWordText; //顯示刪除字消耗的金幣
	public TextView tipWordText; //顯示提示字消耗的金幣
	public TextView passLevelText; //顯示過關的關卡
	public TextView passAwardText;  //顯示過關獲得的金幣
	/**
	 * Guard read by startBarAnimation; it is set back to false only through the static
	 * setAnimating helper.
	 */
	public boolean barAnimating = false; //判斷是否還在bar動畫
	

	 //動畫宣告	 
	 public Animation discRotateAnim ;
	 public Animation discBarInAnim;
	 public Animation discBarOutAnim;
	 public LinearInterpolator rotateInterpolator;
	 public LinearInterpolator barInInterpolator;
	 public LinearInterpolator barOutInterpolator;
	 public ImageView discView;
	 public ImageView discBarView;
	 public InterstitialAd interstitial;
	
	
	
	//共用宣告
	public static int shared;
	/**
	 * Shared by every instance; onResult, addCoins and RegisterTask read and change it directly.
	 */
	public static int coins;  //金幣
	/**
	 * Zero-based index into SongCatalog.songs; it is shown to the player as level + 1.
	 */
	public static int level; //關卡
	public int screenWidth;  //螢幕寬
	public int screenHeight;  //螢幕高
	
	
	//關卡宣告	
     public Text song;
     /**
      * Has exactly song.getTextLength() entries after setupLevel, in title order.
      */
     public ArrayList<ItemViewHolder> answerSlots;  //謎題解答區的東西
     /**
      * Always 24 entries after setupLevel; returnTile reaches entries through each slot's stored
      * index.
      */
     public ArrayList<ItemViewHolder> letterTiles;  //謎題問題區的東西
	 public MyGridView letterGrid;
	 public LinearLayout wordSelectLayout;
	 public LinearLayout mainLayout;
	 public LinearLayout passLayout;
	 public RelativeLayout gameLayout;
	 public TextView passSongText;
	 /**
	  * showCostDialog picks one of these three callbacks to pass to AppHelper.showCostDialog,
	  * depending on the dialog type.
	  */
	 public Callback deleteAnswerCallback = new DeleteWordAction(this);
	 public Callback tipCallback = new TipAnswerAction(this);
	 public Callback buyCoinsCallback = new OpenGoogleAction(this);
	 
	 //網路宣告
	 public String serverResponse;
	 
     public CallbackManager callbackManager;
	 public ShareDialog shareDialog;
	 
	 //答案狀態
	 private static final int ANSWER_STATUS_UNCHECK = 0;
	 private static final int ANSWER_STATUS_CORRECT = 1;
	 private static final int ANSWER_STATUS_INCORRECT = 2;
	 private static final int ANSWER_STATUS_BLANK = 3;
	 
	 //對話框種類
	 private static final int SHOW_DIALOG_DELETE_ANSWER = 1;
	 private static final int SHOW_DIALOG_TIP_ANSWER = 2;
	 private static final int SHOW_DIALOG_NEED_COINS = 3;
	 
	 @Override
	 public void onActivityResult(int requestCode, int resultCode, Intent data) {
		 super.onActivityResult(requestCode, resultCode, data);
		 // Forwards results to the share callback manager, so the ShareCallback registered in
		 // onCreate sees how a share dialog ended.
		 callbackManager.onActivityResult(requestCode, resultCode, data);

	 }
	 @Override
	 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		 shareDialog = new ShareDialog(this);
		 callbackManager = new CallbackManagerImpl();
		 shareDialog.registerCallback(callbackManager, new ShareCallback(this));

		 // Without an active connection it finishes and opens Index, but the rest of onCreate
		 // still runs below.
		 if(!isNetworkConnected()){
				finish();
			    Toast.makeText(this, "請檢查網路連線", Toast.LENGTH_LONG).show();
				AppHelper.startActivity(MainActivity.this, Index.class);
		}
		 
		// Create an ad.
	    AdView adView = new AdView(this);
	    LinearLayout layout = (LinearLayout)this.findViewById(R.id.ok1);
	    adView.setAdSize(AdSize.BANNER);
	    adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID"); 
		layout.addView(adView);

	    // Load the banner ad.
	    AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
		
		
		
	     //手機螢幕解析度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		
		//插頁廣告
        this.interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		 // Create ad request.
		AdRequest adRequest2 = new AdRequest.Builder().build(); 
		interstitial.loadAd(adRequest2);
		     
		// Index 0 of the stored progress is the level and index 1 is the coins; a saved level at
		// or past the song count goes to AllPassView instead of building a round.
		if(ProgressStore.loadProgress(this)[0] >= SongCatalog.songs.length){
					AppHelper.startActivity(MainActivity.this, AllPassView.class);
					this.finish();
		}else {
				    //宣告
					discView=(ImageView)findViewById(R.id.view_disc);
					discBarView=(ImageView)findViewById(R.id.view_disc_bar);
					startButton=(ImageButton)findViewById(R.id.btn_game_start);
					letterGrid=(MyGridView)findViewById(R.id.gridview);
					wordSelectLayout=(LinearLayout)findViewById(R.id.layout_word_sel);
					tipButton=(ImageButton)findViewById(R.id.btn_tip_word);
					deleteButton=(ImageButton)findViewById(R.id.btn_delet_word);
					backButton=(ImageButton)findViewById(R.id.btn_bar_back);
					ImageButton coinsButton=(ImageButton)findViewById(R.id.btn_bar_add_coins);
					shareButton=(ImageButton)findViewById(R.id.btn_share);
					shareImageView=(ImageView)findViewById(R.id.btn_share1);
					mainLayout=(LinearLayout)findViewById(R.id.mainactivity);
					gameLayout=(RelativeLayout)findViewById(R.id.a);
					deleteWordText=(TextView)findViewById(R.id.text_delete_word);
					tipWordText=(TextView)findViewById(R.id.text_tip_word);
					
					 
					// Sharing stays hidden until the check on level >= 5 at the end of onCreate.
					shareButton.setVisibility(ImageButton.INVISIBLE);
					
					
					
					
					//版面動畫設定
					discRotateAnim = AnimationUtils.loadAnimation(this, R.anim.disc_rotate);
					rotateInterpolator = new LinearInterpolator();
					discRotateAnim.setInterpolator(rotateInterpolator);
					discRotateAnim.setAnimationListener(new AnimationLoopListener(this));
					
					discBarInAnim = AnimationUtils.loadAnimation(this, R.anim.disc_bar_in_rotate);
					barInInterpolator = new LinearInterpolator();
					discBarInAnim.setInterpolator(barInInterpolator);
					discBarInAnim.setAnimationListener(new AnimationChainListener(this));
					
					discBarOutAnim = AnimationUtils.loadAnimation(this, R.anim.disc_bar_out_rotate);
					barOutInterpolator = new LinearInterpolator();
					discBarOutAnim.setInterpolator(barOutInterpolator);
					discBarOutAnim.setAnimationListener(new ShowViewAfterAnimationListener(this));
					
					
					
					
					//設定偵聽監聽器
					startButton.setOnClickListener(new StartClickListener(this));

					backButton.setOnClickListener(new ExitToIndexClickListener(this));
					shareImageView.setOnClickListener(new OpenGoogleClickListener(this));
					shareButton.setOnClickListener(new ShareClickListener(this));
					
					
					
					
					//    顯示關卡
					level = ProgressStore.loadProgress(this)[0];
					levelText = (TextView) findViewById(R.id.text_level);
					levelText.setText("" + (level + 1));
					
					
					//    顯示金幣
					coins = ProgressStore.loadProgress(this)[1];
					coinsText = (TextView) findViewById(R.id.text_bar_coins);
					coinsText.setText("" + coins);
					
					
					// Registers this activity with the grid; onResult is the ResultCallback method
					// through which picked tiles arrive.
					letterGrid.setListener(this);
					// Must come after the views, the screen size and the level are set, because
					// setupLevel uses all of them and starts the bar animation.
					setupLevel();
					
					
					
					
					
					
					//delete and tip button function
					deleteButton.setOnClickListener(new DeleteWordClickListener(this));
					tipButton.setOnClickListener(new TipWordClickListener(this));
					// Costs come from integer resources and are shown under their buttons.
					deleteWordText.setText("" + getDeleteCost());
					tipWordText.setText("" + getTipCost());
			   		   
		}
		
		// Copies the stored player name (default empty) and the five-fold coin flag "mo" into
		// SongCatalog statics, which RegisterTask and onResult read.
		SharedPreferences sharedPreferences = getSharedPreferences("DATA_FILE_NAME", MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		SongCatalog.playerName = sharedPreferences.getString("name", "");
		editor.commit();
		
		SharedPreferences sharedPreferences2 = getSharedPreferences("DATA_FILE_NAME", MODE_PRIVATE);
		SharedPreferences.Editor editor2 = sharedPreferences2.edit();
		SongCatalog.fiveFoldCoins = sharedPreferences2.getBoolean("mo", false);
		editor2.commit();
		
		// The null check covers the all-levels-done branch, where shareButton is never looked up.
		if(shareButton != null && level>=5){
			shareButton.setVisibility(ImageButton.VISIBLE);
		}

	
	}
		
	/**
	 * True only when an active network exists and reports itself connected.
	 */
	public final boolean isNetworkConnected(){
		ConnectivityManager   connectivityManager=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo   networkInfo=connectivityManager.getActiveNetworkInfo();
		if(networkInfo != null&&networkInfo.isConnected()){
			return true;
		}else{
			return false;
		}
	  }
	
	//返回鍵系統預設
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key opens a confirm dialog instead of leaving; returning true consumes the
		// event so the activity stays open.
		if(keyCode == KeyEvent.KEYCODE_BACK ){
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setTitle("提示"); // 設定標題
			// 設定顯示訊息。
			alertDialog.setMessage("要退出遊戲嗎?");
			
			// 設定監聽OK的處理內容。
			
			alertDialog.setPositiveButton("退出", new FinishAndBackListener(this)); 
			
			// 設定監聽Cancel的處理內容
		
			alertDialog.setNegativeButton("不要", new CancelClickListener(this)); 
							
			
			alertDialog.create().show();
			
			return true;
		}else{
			   return super.onKeyDown(keyCode, event);
	  }
	}
	
	
	
	@Override
	public void onResult(ItemViewHolder tile) {
		
		// Same network check as onCreate; processing of the tile continues afterwards.
		if(!isNetworkConnected()){
			finish();
		    Toast.makeText(this, "請檢查網路連線", Toast.LENGTH_LONG).show();
			AppHelper.startActivity(MainActivity.this, Index.class);
		}
		
		// First loop: the picked tile goes into the first empty slot. The slot keeps the tile's
		// grid index so returnTile can restore it, and the tile is disabled and hidden. If every
		// slot is full, nothing is placed.
		int status = MainActivity.ANSWER_STATUS_UNCHECK;
		
		for(int i = 0,len = song.getTextLength(); i < len; i++){
			if(answerSlots.get(i).label.length() == 0){
				
				answerSlots.get(i).button.setText(tile.label);
				answerSlots.get(i).label = tile.label;
				answerSlots.get(i).index = tile.index;
				tile.enabled = false;
				tile.button.setVisibility(View.INVISIBLE);
				break;
				
			}
		}
		
		// Any empty slot marks the answer BLANK and skips the comparison.
		for(int i = 0,len = answerSlots.size(); i < len; i++){
		     if(answerSlots.get(i).label.length() == 0){
			      status = MainActivity.ANSWER_STATUS_BLANK;
 		          break;
		    }
	  }
    
		// With all slots filled, the labels are joined in slot order and compared with the title;
		// for a three-character title, filling its characters in order yields CORRECT and any
		// other order yields INCORRECT.
		if(status == MainActivity.ANSWER_STATUS_UNCHECK){
		 
			 StringBuffer sb = new StringBuffer();
			 
			 for(int i = 0; i < answerSlots.size(); i++){
		     sb.append(answerSlots.get(i).label);
		    }
		  
			 if(sb.toString().equals(song.text)){
			     status = MainActivity.ANSWER_STATUS_CORRECT;
			   }else{
			   status = MainActivity.ANSWER_STATUS_INCORRECT;
		 }
	}

		if( status == MainActivity.ANSWER_STATUS_CORRECT){
			
			for(int i=0; i<answerSlots.size(); i++){ //答案顯示白色
				answerSlots.get(i).button.setTextColor(Color.WHITE);
			}
			
			
		    // The pass screen replaces both the top bar layout and the game layout.
		    passLayout = (LinearLayout)findViewById(R.id.layout_pass_event);
			passLayout.setVisibility(LinearLayout.VISIBLE);
	        mainLayout.setVisibility(LinearLayout.GONE);
			gameLayout.setVisibility(RelativeLayout.GONE);
		    
			
			// The five-fold flag is read again here, so a change to "mo" made since onCreate
			// applies to this award.
			SharedPreferences sharedPreferences2 = getSharedPreferences("DATA_FILE_NAME", MODE_PRIVATE);
			SharedPreferences.Editor editor2 = sharedPreferences2.edit();
			SongCatalog.fiveFoldCoins = sharedPreferences2.getBoolean("mo", false);
			editor2.commit();
			// Spin, music and tone stop or play before the reward is applied.
			discView.clearAnimation(); //關卡達成時碟片不轉了.
			
		//BackgroundMusic
			SoundHelper.stopMusic();
			SoundHelper.playTone(MainActivity.this, 2);
		
		 // In five-fold mode the award is levelCoins + levelCoins*4, five times the base; if
		 // levelCoins were 5, coins would rise by 25.
		 if(SongCatalog.fiveFoldCoins == true){
			
			//顯示五倍金幣
					passAwardText = (TextView) findViewById(R.id.text_pass_award_coin);
					passAwardText.setText("25"+" (金幣五倍)");
			
			        //增加金幣
				MainActivity.coins = SongCatalog.levelCoins 
					                 + SongCatalog.levelCoins*4 + MainActivity.coins;
			 
		 }else{
			 
			      //增加金幣
		   	    MainActivity.coins += SongCatalog.levelCoins;
			 
		 }
		 
		     //顯示金幣
		      coinsText.setText("" + coins);
			
			
			//過關前的關卡/底下為過關關卡計算,要先顯示過關,再加關卡
			levelText.setText("" + (++level + 1));
		
			
			
			
			//顯示過關關卡
			passLevelText = (TextView)findViewById(R.id.text_pass_level);
	
			passLevelText.setText("" + level);	
				
			
		    //顯示過了哪一首
			passSongText = (TextView)findViewById(R.id.text_pass_song_name);
			// song still holds the passed title, because the next setupLevel runs only from the
			// next-level listener.
			passSongText.setText(song.text);
	
			
			
			//下一關
			ImageButton passNextButton = (ImageButton)findViewById(R.id.btn_pass_next);
			passNextButton.setOnClickListener(new NextLevelClickListener(this));
	
			
			// delete and tip button
			deleteWordText.setText("" + getDeleteCost());
			tipWordText.setText("" + getTipCost());
		}else if(status == MainActivity.ANSWER_STATUS_INCORRECT){
			// A wrong full answer starts FlashTask after 1 ms and then every 150 ms; stopping the
			// timer is left to FlashTask.
			FlashTask ft = new FlashTask(this);
			Timer t = new Timer();
			t.schedule(ft, 1, 150);
			
			
		}else if(status == MainActivity.ANSWER_STATUS_BLANK){
			// Partial answers keep the slot text white.
			for(int i=0; i<answerSlots.size(); i++){ //答案顯示白色
				answerSlots.get(i).button.setTextColor(Color.WHITE);
			}
	}
}	

	//刪除一個字
	public final void deleteWord() {
		
		// Only runs when the balance covers the cost; otherwise the need-coins dialog opens and
		// nothing is removed.
		if(MainActivity.coins - getDeleteCost() >= 0){
		     
		     // Removes a random enabled tile whose character is not in the title, hiding and
		     // disabling it, then charges the cost through addCoins with a negative amount.
		     if(pickRandomTile() != null){
		    	 ItemViewHolder vh = pickRandomTile();
				 vh.enabled = false;
			     vh.button.setVisibility(View.INVISIBLE);
			     
			     addCoins(-getDeleteCost());
		    }
		}else{
			   showCostDialog(SHOW_DIALOG_NEED_COINS);
	  }
}


	//選撈關卡
	public final void setupLevel() {
		int i = 0;
		int len = 0;
		// Builds the round's Text from the row SongCatalog.songs[level], reading its file-name and
		// title columns.
		Text s = new Text();
		String[] song = SongCatalog.songs[MainActivity.level];
		s.fileName = song[SongCatalog.fileColumn];
		s.text = song[SongCatalog.titleColumn];

		
	
		this.song = s;
		
		// One blank, disabled slot per title character; tapping a slot goes to an
		// AnswerSlotClickListener bound to that slot.
		ArrayList<ItemViewHolder> answerSlots = new ArrayList<ItemViewHolder>();
		for(i = 0, len = this.song.getTextLength(); i < len; i++){
			View v = AppHelper.inflate(this, R.layout.self_ui_gridview_item);
			ItemViewHolder wb = new ItemViewHolder();
			wb.button= (Button)v.findViewById(R.id.btn_gridview_item);
			wb.button.setTextColor(Color.WHITE);
			wb.button.setText("");
			wb.enabled = false;
			wb.button.setBackgroundResource(R.drawable.game_wordblank);
			answerSlots.add(wb);
			wb.button.setOnClickListener(new AnswerSlotClickListener(
					MainActivity.this, wb));
		} 
		
		this.answerSlots = answerSlots;
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(
			   screenWidth/10, screenHeight/20);
		 
		// Clears the previous round's slots before adding the new ones, each sized by params.
		wordSelectLayout.removeAllViews();
		for(i = 0; i < answerSlots.size(); i++){
			wordSelectLayout.addView(answerSlots.get(i).button, params);
		}

	
	ArrayList<ItemViewHolder> letterTiles = new ArrayList<ItemViewHolder>();
	
	//order
	String[] letters = new String[24];
	Random random = new Random();
	for(i = 0, len = this.song.getTextLength(); i < len; i++){
		letters[i] = "" + this.song.getTextChars()[i];
	}
	
	//random
	String incorrect = "\u5fc3\u6d41\u611f\u5fc3\u4e2d\u7684\u592a\u967d\u8ff7\u9014\u7f94\u7f8a\u8aa0\u5be6\u5730\u60f3\u4f60\u65b0\u6b61\u5fc3\u53e3\u7684\u5fae\u5149\u6046\u6eab\u7d05\u8c46\u9b54\u6cd5\u9918\u6ce2\u76ea\u6f3e\u81ea\u8650\u8df3\u9032\u4f86\u5317\u6975\u661f\u51b7\u8033\u5149\u6bcf\u5929\u90fd\u662f\u751f\u65e5\u58de\u813e\u6c23\u65e9\u719f\u586b\u7a7a\u75db\u4e5f\u6c92\u95dc\u4fc2\u97f3\u6a02\u6301\u53c8\u5728\u5440\u80e1\u5e97\u60f3\u65b9\u6cd5\u4e0b\u8f29\u5b50\u4e0d\u8a72\u5920\u4e86\u6d3e\u5c0d\u52d5\u7269\u7661\u60c5\u73ab\u7470\u82b1\u600e\u9ebc\u9084\u4e0d\u5c04\u624b\u59d0\u59d0\u4e0d\u8981\u4e0d\u8981\u8b8a\u594f\u7684\u6d6a\u6f2b\u6200\u5143\u6c23\u5f48\u6c92\u7406\u7531\u4e0d\u9189\u4e0d\u6703\u5c0f\u5e78\u904b\u7f3a\u53e3\u7b49\u4e00\u500b\u4eba\u4f60\u6211\u7684\u6b4c\u8072\u88e1\u5e78\u798f\u7279\u8abf\u898b\u62db\u62c6\u62db\u4fe1\u611b\u6210\u766e\u5982\u679c\u4f60\u9084\u5728\u5c31\u597d\u4e86\u674e\u767d\u611b\u5b58\u5728\u4e0d\u9700\u8981\u88dd\u4e56\u52e2\u5728\u5fc5\u884c\u662f\u6211\u4e0d\u5920\u597d\u597d\u559c\u6b61\u4f60\u611b\u60c5\u600e\u9ebc\u558a\u505c\u4e0d\u75db\u563b\u54c8\u5e84\u8173\u60c5\u807d\u898b\u4e0b\u96e8\u7684\u8072\u97f3\u6ce1\u6cab\u4e00\u8d77\u8001\u53bb\u5927\u96e8\u5c07\u81f3\u6211\u6211\u81ea\u5df1\u601d\u5ff5\u662f\u4e00\u7a2e\u75c5\u5929\u6a5f\u516c\u516c\u504f\u982d\u75db\u5929\u771f\u6709\u90aa\u72c2\u98a8\u88e1\u64c1\u62b1\u4e45\u898b\u4eba\u5fc3\u9014\u4e2d\u6dcb\u96e8\u4e00\u76f4\u8d70\u6709\u9ede\u751c\u5343\u5e74\u547d\u904b\u7a81\u7136\u5fc3\u52d5\u518d\u9047\u898b\u8e2e\u8d77\u8173\u5c16\u8aaa\u5be6\u8a71\u5931\u8a9e\u8005\u90fd\u662f\u4f60\u5bb3\u7684\u82f1\u96c4\u6709\u8def\u515c\u5708\u5b8c\u7f8e\u5fc3\u8df3";
	
	
	
	// Fills each remaining position with one character taken from the first 282 positions of the
	// filler string; nextInt(282) returns 0 to 281.
	for(i = this.song.getTextLength(); i < 24; i++){
			int index = new Random().nextInt(282);
			char c = incorrect.charAt(index);
			String letter = "" + c;
			letters[i] = letter;
		}

	
	//Order2
	for(i = 23; i >= 0; i--){
		int target = random.nextInt(i + 1);
		String temp = letters[target];
		letters[target] = letters[i];
		letters[i] = temp;
	}
	
	// Each tile starts with only its label set before the list goes to the grid.
	for(i = 0,len = 24; i < len; i++){
		ItemViewHolder wb = new ItemViewHolder();
		wb.label = letters[i];
		letterTiles.add(wb);
	}
	
	this.letterTiles = letterTiles;
	letterGrid.setItems(this.letterTiles);
	
	// A new round restarts the bar animation, unless the barAnimating guard is still set.
	startBarAnimation();
	}


	public final void tipAnswer() {
		boolean tipDone = false;
		// Finds the first empty slot i and its expected character, then takes the first of the 24
		// tiles with that label. Passing it to onResult fills that same first empty slot, after
		// which the cost is charged.
		if(MainActivity.coins - getTipCost() >= 0){
			for(int i = 0; i < answerSlots.size(); i++){
				if(answerSlots.get(i).label.length() == 0){  //遇到空格
					String currentChar = "" + this.song.getTextChars()[i];
					ItemViewHolder vh = null;  //將正解放入vh中
					for(int j = 0; j < 24; j++){
						if(letterTiles.get(j).label.equals(currentChar)){
							vh = letterTiles.get(j);
							break;
						}
					}
					
					onResult(vh);
					addCoins(-getTipCost());
					tipDone = true;
					break;
				}
			}
				
		}else{
			showCostDialog(SHOW_DIALOG_NEED_COINS);
	}
			
		// tipDone stays false when no slot is empty and also after the need-coins dialog, and in
		// both cases the flash timer starts.
		if(tipDone == false){
			FlashTask flashTask = new FlashTask(this);
		    Timer timer = new Timer();
		    timer.schedule(flashTask, 1, 150);
	}
}
		


	
	
	
	/**
	 * Empties the slot and brings back the grid tile whose index onResult stored; this requires
	 * the slot to have been filled at least once.
	 */
	public final void returnTile(ItemViewHolder tile) {
		tile.label = ""; //清空字串
		tile.button.setText("");
		this.letterTiles.get(tile.index).button.setVisibility(View.VISIBLE);
		this.letterTiles.get(tile.index).enabled = true;
		
		
	}

	/**
	 * Draws a random tile up to 1001 times (iter runs 0 to 1000). It returns the first draw that
	 * is enabled and matches no title character, or null when none is found, for example once
	 * every filler tile is already hidden.
	 */
	public final ItemViewHolder pickRandomTile() {
		Random random = new Random();
		int iter = 0;
		do{
			int i = random.nextInt(24); 
			ItemViewHolder vh = letterTiles.get(i);
			if(vh.enabled == true){ //如果遍歷到的按鈕為啟用狀態則進入
				boolean answerTile = false;
				for(int j = 0; j < song.getTextLength(); j++){
					if(vh.label.equals("" + song.getTextChars()[j])){
			            answerTile = true;  //用答案變數帶出有答案
			            break;
					}
				}   // 判斷letterTiles.get(i)的label值 和 song.getTextChars()[j] 值 相同
				
				if(answerTile == false){
					
					return vh; //不是答案的字才回傳
				}
			}
			
		}while(++iter <= 1000);
		return null;
	}
	
	/**
	 * Maps a dialog type to its message and callback; AppHelper.showCostDialog runs the callback.
	 */
	public final void showCostDialog(int type){
		String message = "";
		Callback costCallback = null;
		switch(type){
		case SHOW_DIALOG_DELETE_ANSWER:
			message = "確認花掉" + getDeleteCost() + "個金幣去掉一個答案";
			costCallback = deleteAnswerCallback;
			break;
		case SHOW_DIALOG_TIP_ANSWER:
			message = "確認花掉" + getTipCost() + "個金幣獲得一個文字提示";
			costCallback = tipCallback;
			break;
		case SHOW_DIALOG_NEED_COINS:
			message = "金幣不足，去商店補充?";
			costCallback = buyCoinsCallback;
			break;
		default:
			// do nothing
			return;
		}
		
		AppHelper.showCostDialog(this, message, costCallback);
	}
	
	
	
	public final int getDeleteCost(){
		return getResources().getInteger(R.integer.pay_delete_word);
	}
	
	public final int getTipCost(){
		return getResources().getInteger(R.integer.pay_tip_answer);
	}
	
	//開始bar動畫
	public final void startBarAnimation(){
		ImageView discBarView = this.discBarView;
		// The guard keeps repeated calls from restarting the bar-in animation while it runs; the
		// start button stays hidden until something shows it again.
		if(discBarView != null && !barAnimating){
			discBarView.startAnimation(discBarInAnim);
			startButton.setVisibility(View.INVISIBLE);
			barAnimating = true;
		}
	}
	
	public final boolean isAllLevelsDone(){
		// True once the level has advanced past the last song row.
		return level >= SongCatalog.songs.length;
	}
	
	//增減金幣並更新顯示
	public static void addCoins(int amount){
		coins += amount;
		coinsText.setText("" + coins);
	}
	
	@Override
	public void onPause(){
		 
		    // Stops the spin and music, saves level and coins, starts the server upload and shows
		    // the interstitial if one is loaded, on every pause.
		    discView.clearAnimation();
		    SoundHelper.stopMusic();
		    
		
		super.onPause();
		
		
		ProgressStore.saveProgress(MainActivity.this, level, coins); //結束或是按HOME鍵系統關掉
		
		
		RegisterTask task = new RegisterTask();
		task.execute(new String[0]);
		
		
		showInterstitial();
		
		}

		 /**
		  * Shows nothing until the interstitial requested in onCreate has finished loading.
		  */
		 public void showInterstitial() {
		     if (interstitial.isLoaded()) {
		        interstitial.show();
		    }
		 }
		 

	@Override
	public void onResume(){
		
		super.onResume();
	
	}
	
	@Override
	public void onStop(){
		
		super.onStop();

	}
	
	@Override
	public void onRestart(){
		super.onRestart();
	}
	
	
	
	//連線Server註冊
	public class RegisterTask extends AsyncTask{
		/**
		 * Encrypts the player name, the level and the coins with AppHelper.encrypt under a fixed
		 * key and Base64-encodes each; the level goes under the field "fraction" and the coins
		 * under "country".
		 */
		@Override
		public Object doInBackground(Object... params) {
			
				
			String resultEncrypt = null;
			String fraction = null;
			String country = null;
			String fraction1 = "";
			String country1 = "";
		
			List<NameValuePair> listPair = new ArrayList<NameValuePair>();
		
			   try {
					   String keyt = "REPLACE_WITH_32_BYTE_SECRET_KEY!";
					   
					   byte[] resultEncrypting = AppHelper.encrypt(keyt.getBytes("UTF-8"), SongCatalog.playerName.getBytes("UTF-8")); 
					   resultEncrypt = Base64.encodeToString(resultEncrypting, Base64.DEFAULT);  
			           listPair.add(new BasicNameValuePair("name", resultEncrypt));
			           
					   fraction = "" + MainActivity.level;
			           byte[] resultEncrypting1 = AppHelper.encrypt(keyt.getBytes("UTF-8"), fraction.getBytes("UTF-8")); 
					   fraction1 = Base64.encodeToString(resultEncrypting1, Base64.DEFAULT);  
			           listPair.add(new BasicNameValuePair("fraction", fraction1));
			           
					   country = "" + MainActivity.coins;
			           byte[] resultEncrypting2 = AppHelper.encrypt(keyt.getBytes("UTF-8"), country.getBytes("UTF-8")); 
					   country1 = Base64.encodeToString(resultEncrypting2, Base64.DEFAULT);  
			           listPair.add(new BasicNameValuePair("country", country1));
			                
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
			   }

			
					
			// Posts the three fields as a UTF-8 form. A 200 reply stores its body in
			// serverResponse; any other status or an IOException leaves it null, and the
			// connection manager is shut down either way.
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost("http://www.scores.example/MusicM4/register_Music4.php");
			
			try {
			    httpPost.setEntity(new UrlEncodedFormEntity(listPair, "UTF-8"));
			    
			    HttpResponse httpResponse = httpClient.execute(httpPost);
				
				if(httpResponse.getStatusLine().getStatusCode() == 200){
					String result = EntityUtils.toString(httpResponse.getEntity());
					serverResponse = result;
				}else{
					serverResponse = null;
				}
			}catch(IOException e){
				e.printStackTrace();
				
				serverResponse = null;
			}finally{
				httpClient.getConnectionManager().shutdown();
			}
			
			
			return serverResponse;
			
			
	
		}
		
		@Override
		public void onPostExecute(Object result){
			
		// Dismisses progressDialog only if it exists and is showing when the upload ends.
		if(getProgressDialog(MainActivity.this) != null && getProgressDialog(MainActivity.this).isShowing()){
			getProgressDialog(MainActivity.this).dismiss();
		}
		
		
		super.onPostExecute(result);
		
	}
		
}

/**
 * Static helpers that read a member of, or forward a call to, the given instance 自己.
 */
public static ProgressDialog getProgressDialog(MainActivity 自己) {
	return 自己.progressDialog;
}
	

public static void setupLevel(MainActivity 自己) {
	自己.setupLevel();
}
public static void startBarAnimation(MainActivity 自己) {
	自己.startBarAnimation();
}
public static void deleteWord(MainActivity 自己) {
	自己.deleteWord();
}
public static void tipAnswer(MainActivity 自己) {
	自己.tipAnswer();
}
public static void returnTile(MainActivity 自己, ItemViewHolder tile) {
	自己.returnTile(tile);
}
public static ImageButton getShareButton(MainActivity 自己) {
	return 自己.shareButton;
}
public static LinearLayout getPassLayout(MainActivity 自己) {
	return 自己.passLayout;
}
public static LinearLayout getMainLayout(MainActivity 自己) {
	return 自己.mainLayout;
}
public static RelativeLayout getGameLayout(MainActivity 自己) {
	return 自己.gameLayout;
}
public static void showCostDialog(MainActivity 自己, int i) {
	自己.showCostDialog(i);
}
/**
 * Assigns the guard used by startBarAnimation and returns the new value.
 */
public static boolean setAnimating(MainActivity 自己, boolean b) {
	return 自己.barAnimating = b;
}
public static boolean isAllLevelsDone(MainActivity 自己) {
	return 自己.isAllLevelsDone();
}




public static ArrayList getAnswerSlots(MainActivity 自己) {
	return 自己.answerSlots;
}

public static ImageView getDiscBarView(MainActivity 自己) {
	return 自己.discBarView;
}
public static Animation getDiscBarOutAnim(MainActivity 自己) {
	return 自己.discBarOutAnim;
}
public static Animation getDiscRotateAnim(MainActivity 自己) {
	return 自己.discRotateAnim;
}
public static ImageView getDiscView(MainActivity 自己) {
	return 自己.discView;
}
public static Text getSong(MainActivity 自己) {
	return 自己.song;
}
public static ImageButton getStartButton(MainActivity 自己) {
	return 自己.startButton;
}

}

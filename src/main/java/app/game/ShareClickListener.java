/*
 * On click, copies the stored Shared count into the static MainActivity.shared and shows a dialog.
 * Its positive button leads to ShareConfirmDialogListener and then to ShareLinkClickListener,
 * which posts the share.
 */
package app.game;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.zalriTo.MainActivity;

public class ShareClickListener implements android.view.View.OnClickListener {
	
    public final MainActivity activity;

    public ShareClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    	// Reads the Shared value from the DATA_FILE_NAME preferences in private mode,
    	// defaulting to 0.
    	SharedPreferences pref = this.activity.getSharedPreferences("DATA_FILE_NAME", Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = pref.edit();
    	MainActivity.shared = pref.getInt("Shared", 0);
    	// The editor holds no changes, so this commit writes nothing new.
    	editor.commit();
    	AlertDialog.Builder dialog = new AlertDialog.Builder(this.activity)
    	.setTitle("FaceBook分享")
    	.setMessage("首次分享贈送300個金幣!!\n分享後請勿將APP刪除，否則金幣數據將被刪除")
    	.setPositiveButton("分享",new ShareConfirmDialogListener(this));
		dialog.show();
	}
	
}

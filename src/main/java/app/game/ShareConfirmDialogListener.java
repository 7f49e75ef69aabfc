/*
 * Second step of the share chain: the first dialog's positive button opens a consent dialog, and
 * its only button hands off to ShareLinkClickListener.
 */
package app.game;

import android.app.AlertDialog;
import android.content.DialogInterface;

public class ShareConfirmDialogListener implements android.content.DialogInterface.OnClickListener {
	
    public final ShareClickListener shareClickListener;

    public ShareConfirmDialogListener(ShareClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    	new AlertDialog.Builder(this.shareClickListener.activity)
    	.setMessage("是否同意此應用程式代替您在FaceBook發布文章?不同意請按上一頁")
    	.setPositiveButton("同意", new ShareLinkClickListener(this))
    	.show();
    }
}

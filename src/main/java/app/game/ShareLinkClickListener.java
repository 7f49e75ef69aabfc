/*
 * Last step of the share chain. It builds link content for the app's store page and shows it
 * through the activity's shareDialog in automatic mode. It reaches the activity through the
 * confirm listener and the ShareClickListener that listener holds.
 */
package app.game;

import android.content.DialogInterface;
import android.net.Uri;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

/**
 * 分享商店頁面的連結
 */
public class ShareLinkClickListener implements android.content.DialogInterface.OnClickListener {
	
    public final ShareConfirmDialogListener dialog;

    public ShareLinkClickListener(ShareConfirmDialogListener dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
        builder.setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.example.app&hl=zh-TW"));
        ShareLinkContent content = builder.build();
        // The field, not the shadowing DialogInterface parameter, leads back to the activity that
        // owns shareDialog.
        this.dialog.shareClickListener.activity.shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
    }
}

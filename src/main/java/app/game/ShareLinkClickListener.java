package app.game;

import android.content.DialogInterface;
import android.net.Uri;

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
        c.b.f.b.k.a_2 builder = new c.b.f.b.k.a_2();
        // The shared content carries only the store page link.
        builder.a = Uri.parse("https://play.google.com/store/apps/details?id=com.example.app&hl=zh-TW");
        c.b.f.b.k content = new c.b.f.b.k(builder, null);
        // The field, not the shadowing DialogInterface parameter, leads back to the activity that
        // owns shareDialog.
        this.dialog.shareClickListener.activity.shareDialog.a(content, c.b.f.c.c_2.c_3.AUTOMATIC);
    }
}

package app.game;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public final class DismissAndCallbackClickListener implements View.OnClickListener {

	public final Callback callback;
	public final Context context;

    public DismissAndCallbackClickListener(Callback callback, Context context) {
		this.callback = callback;
		this.context = context;
	}

	@Override
	public void onClick(View view) {
    	AlertDialog dialog = AppHelper.costDialog;

    	if (dialog != null) {
            dialog.dismiss();
        }

        // The callback runs after the shared dialog is dismissed and before the confirm tone (0) plays; a
        // null callback is skipped.
        if (callback != null) callback.onComplete();

        SoundHelper.playTone(this.context, 0);
    }
}

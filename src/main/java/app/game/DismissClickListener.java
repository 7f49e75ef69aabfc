package app.game;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

	public final Context context;

    public DismissClickListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View view) {
    	AlertDialog dialog = AppHelper.costDialog;

    	if (dialog != null) {
            dialog.dismiss();
        }

        // Unlike the callback variant, dismissing here plays the cancel tone (1), not 0.
        SoundHelper.playTone(this.context, 1);
    }
}

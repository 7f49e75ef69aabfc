/*
 * Dialog listener that finishes MainActivity and then shows its interstitial; which is never
 * checked, so every button does the same.
 */
package app.game;

import android.content.DialogInterface;

import com.zalriTo.MainActivity;

public class FinishAndBackListener implements android.content.DialogInterface.OnClickListener {
	
    public final MainActivity activity;

    public FinishAndBackListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
        activity.showInterstitial();
    }
	
}

/*
 * Leaves the game for Index: it starts Index, stops the music and finishes MainActivity, and it
 * shows an interstitial only when the static MainActivity.level is 5 or higher.
 */
package app.game;

import android.view.View;

import com.zalriTo.Index;
import com.zalriTo.MainActivity;

public class ExitToIndexClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ExitToIndexClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    	AppHelper.startActivity(activity, Index.class);
        SoundHelper.stopMusic();
    	activity.finish();
    	if (MainActivity.level >= 5) activity.showInterstitial();
    }

}

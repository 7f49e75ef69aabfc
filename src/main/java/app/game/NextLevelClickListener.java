/*
 * Tap handler on the pass screen that swaps the layouts back and sets up the next level through
 * MainActivity's static helpers.
 */
package app.game;

import android.view.View;

import com.zalriTo.AllPassView;
import com.zalriTo.MainActivity;

public class NextLevelClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public NextLevelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // After the last level the all-pass screen takes over; else the next level starts.
        if (MainActivity.isAllLevelsDone(activity)) {
            AppHelper.startActivity(activity, AllPassView.class);
            activity.finish();
            return;
        }
        MainActivity.getPassLayout(activity).setVisibility(View.GONE);
        MainActivity.getMainLayout(activity).setVisibility(View.VISIBLE);
        MainActivity.getGameLayout(activity).setVisibility(View.VISIBLE);
        MainActivity.setupLevel(activity);
        // Checked after setupLevel, so the level that call leaves decides it; at level 4 or below
        // the share button keeps whatever visibility it already had.
        if (MainActivity.level >= 5) {
            MainActivity.getShareButton(activity).setVisibility(View.VISIBLE);
        }
    }
}

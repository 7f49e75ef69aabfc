package app.game;

import android.graphics.Color;

import com.zalriTo.MainActivity;

import java.util.TimerTask;

/**
 * Flashes the answer slots' text red and white a few times on the UI thread, then stops.
 */
public class FlashTask extends TimerTask {

    public final MainActivity activity;
    public int times;

    public FlashTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (++times > 6) {
            cancel();
            return;
        }
        final int color = times % 2 == 1 ? Color.RED : Color.WHITE;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (Object slot : MainActivity.getAnswerSlots(activity)) {
                    ((ItemViewHolder) slot).button.setTextColor(color);
                }
            }
        });
    }
}

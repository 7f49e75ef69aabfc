package app.game;

import com.zalriTo.MainActivity;

/**
 * Callback that, on completion, hands the activity to MainActivity.deleteWord.
 */
public class ReloadActivityAction implements Callback {

    public final MainActivity activity;

    public ReloadActivityAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
    	MainActivity.deleteWord(activity);
    }

}

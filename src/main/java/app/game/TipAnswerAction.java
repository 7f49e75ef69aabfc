package app.game;

import com.zalriTo.MainActivity;

/**
 * Callback that, on completion, hands the activity to MainActivity.tipAnswer.
 */
public class TipAnswerAction implements Callback {

    public final MainActivity activity;

    public TipAnswerAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
    	MainActivity.tipAnswer(activity);
    }

}

package app.game;

import com.zalriTo.MainActivity;

/**
 * Callback that, on completion, hands the activity to MainActivity.deleteWord.
 */
public class DeleteWordAction implements Callback {

    public final MainActivity activity;

    public DeleteWordAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
    	MainActivity.deleteWord(activity);
    }

}

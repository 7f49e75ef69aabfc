package app.game;

import com.zalriTo.MainActivity;

/**
 * Holds the activity only; it declares no methods of its own.
 */
public class ActivityObserver implements c.b.m<Object> {

    public final MainActivity activity;

    public ActivityObserver(MainActivity activity) {
        this.activity = activity;
    }

}

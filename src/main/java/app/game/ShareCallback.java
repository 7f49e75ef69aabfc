package app.game;

import com.zalriTo.MainActivity;

/**
 * Holds the activity only; it declares no methods of its own.
 */
public class ShareCallback implements c.b.m<Object> {

    public final MainActivity activity;

    public ShareCallback(MainActivity activity) {
        this.activity = activity;
    }

}

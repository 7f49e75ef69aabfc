package app.game;

import c.c.b.b.f.Jg;

import com.zalriTo.MainActivity;
import com.zalriTo.google;

/**
 * Callback that passes the activity and the google class to Jg.a on completion.
 */
public class OpenGoogleAction implements Callback {

    public final MainActivity activity;

    public OpenGoogleAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
    	Jg.a(activity, google.class);
    }

}

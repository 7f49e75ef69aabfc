package app.game;

import com.zalriTo.MainActivity;
import com.zalriTo.google;

/**
 * Callback that passes the activity and the google class to AppHelper.startActivity on completion.
 */
public class OpenGoogleAction implements Callback {

    public final MainActivity activity;

    public OpenGoogleAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
    	AppHelper.startActivity(activity, google.class);
    }

}

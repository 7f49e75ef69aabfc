package app.game;

import android.view.View;

import com.zalriTo.MainActivity;
import com.zalriTo.google;

public class OpenGoogleClickListener implements android.view.View.OnClickListener {

    public final MainActivity activity;

    public OpenGoogleClickListener(MainActivity activity) {
        this.activity = activity;
    }

	/**
	 * 開啟google
	 */
    @Override
    public void onClick(View view) {
    	// Passes the activity and the google class to AppHelper.startActivity, just like OpenGoogleAction.
    	AppHelper.startActivity(activity, google.class);
	}
	
}

/*
 * Click listener whose only action is to start MainActivity's bar animation through the static
 * startBarAnimation helper.
 */
package app.game;

import android.view.View;

import com.zalriTo.MainActivity;

public class StartClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public StartClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    	MainActivity.startBarAnimation(activity);
    }

}

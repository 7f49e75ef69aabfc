/*
 * When the animation ends, shows MainActivity's start button and clears its animating flag, so the
 * button appears only after the animation has finished.
 */
package app.game;

import android.view.View;
import android.view.animation.Animation;

import com.zalriTo.MainActivity;

public class ShowViewAfterAnimationListener implements Animation.AnimationListener {

    public final MainActivity activity;

    public ShowViewAfterAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    	MainActivity.getStartButton(activity).setVisibility(View.VISIBLE);
        MainActivity.setAnimating(activity, false);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // Unused
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Unused
    }

}

/*
 * When the animation it listens to ends, the disc-out animation starts on the disc bar view of the
 * given MainActivity; repeat and start events do nothing.
 */
package app.game;

import android.view.animation.Animation;

import com.zalriTo.MainActivity;

public class AnimationLoopListener implements Animation.AnimationListener {

    public final MainActivity activity;

    public AnimationLoopListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    	MainActivity.getDiscBarView(activity).startAnimation(MainActivity.getDiscBarOutAnim(activity));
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

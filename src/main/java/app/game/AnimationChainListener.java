package app.game;

import android.view.animation.Animation;

import com.zalriTo.MainActivity;

public class AnimationChainListener implements Animation.AnimationListener {

    public final MainActivity activity;

    public AnimationChainListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    	// Once the earlier animation ends, the disc starts rotating and the current song plays.
    	MainActivity.getDiscView(activity).startAnimation(MainActivity.getDiscRotateAnim(activity));
    	SoundHelper.playMusic(activity, MainActivity.getSong(activity).fileName);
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

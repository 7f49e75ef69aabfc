/*
 * Receives the outcome of a share made through the social SDK's share dialog; success, cancel and
 * error each return at once without showing anything.
 */
package app.game;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.zalriTo.MainActivity;

/**
 * Holds the activity only; the share's result is not used.
 */
public class ShareCallback implements FacebookCallback<Sharer.Result> {

    public final MainActivity activity;

    public ShareCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Sharer.Result result) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException error) {
    }

}

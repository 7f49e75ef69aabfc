/*
 * Handles clicks on the all-pass screen. The back bar button opens Index and then finishes the
 * AllPassView activity, and button1 opens the store page through a market URI.
 */
package app.game;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.zalriTo.AllPassView;
import com.zalriTo.Index;
import com.zalriTo.R;

public class AllPassClickListener implements android.view.View.OnClickListener {

    public final AllPassView view;

    public AllPassClickListener(AllPassView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Any other view id matches no case, so the click does nothing.
        switch (v.getId()) {
            case R.id.btn_bar_back://離開
                AppHelper.startActivity(this.view, Index.class);
                // Finishing after starting Index takes this screen off the back stack, so Back
                // does not return to it.
                view.finish();
                break;
            case R.id.button1: //商店
                // Uses the market scheme; when no app can handle it, a message is shown instead.
                Uri uri = Uri.parse("market://details?id=com.example.app");
                Intent store = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    view.startActivity(store);
                } catch (ActivityNotFoundException e) {
                    // The long toast is the only fallback; no web address is tried after the
                    // market URI fails.
                    Toast.makeText(view, "找不到應用程式商店", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

}

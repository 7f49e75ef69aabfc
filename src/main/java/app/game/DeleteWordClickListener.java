/*
 * Each tap passes the held activity and the number 1 to MainActivity.showCostDialog; the tapped
 * view itself is not used.
 */
package app.game;

import android.view.View;

import com.zalriTo.MainActivity;

public class DeleteWordClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public DeleteWordClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity.showCostDialog(activity, 1);
    }
}

/*
 * Opens the store page for a clicked list row. The row position picks a package name from the
 * GameIndex, and the page is launched as a VIEW intent with a market URI.
 */
package app.game;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.zalriTo.GameIndex;

public class MarketItemListener implements AdapterView.OnItemClickListener {

    public final GameIndex index;

    public MarketItemListener(GameIndex index) {
        this.index = index;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes packageNames directly, so the rows must follow that array's order.
        // For example, clicking row 2 opens packageNames[2].
        Uri uri = Uri.parse("market://details?id=" + this.index.packageNames[i]);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // Without an installed app that handles the market scheme, a message is shown instead.
        try {
            this.index.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.index, "找不到應用程式商店", Toast.LENGTH_LONG).show();
        }
    }

}

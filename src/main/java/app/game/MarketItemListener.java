package app.game;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.zalriTo.GameIndex;

public class MarketItemListener implements AdapterView.OnItemClickListener {

    public final GameIndex index;

    public MarketItemListener(GameIndex index) {
        this.index = index;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes packageNames, so the list rows must be in the same order as that
        // array.
        Uri uri = Uri.parse("market://details?id=" + this.index.packageNames[i]);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // Throws ActivityNotFoundException if no installed app handles the market scheme.
        this.index.startActivity(intent);
    }

}

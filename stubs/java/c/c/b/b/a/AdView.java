// Stand-in for the ads SDK's banner view: plain, no ad server, nothing is fetched.
package c.c.b.b.a;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdSize size;
    public String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        this.size = size;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // no ad server: the banner stays empty
    }
}

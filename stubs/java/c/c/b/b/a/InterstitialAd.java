// Stand-in for the ads SDK's interstitial ad: plain, no ad server; nothing loads unless a test
// marks the loader loaded.
package c.c.b.b.a;

import android.content.Context;
import android.os.Bundle;

public class InterstitialAd {

    public final Context context;
    public String adUnitId;
    public final a a = new a();

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // the loader: load, loaded?, show
    public static class a {
        public boolean loaded;
        public int shown;

        public void a(Bundle request) {
            // no ad server: nothing is fetched
        }

        public boolean a() {
            return loaded;
        }

        public void b() {
            shown++;
            loaded = false;
        }
    }
}

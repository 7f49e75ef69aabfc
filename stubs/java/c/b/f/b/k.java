// Stand-in for the share SDK's link content and its builder: plain.
package c.b.f.b;

import android.net.Uri;

public class k {

    // the shared link
    public final Uri a;

    public k(a_2 builder, Object unused) {
        this.a = builder.a;
    }

    public static class a_2 {
        public Uri a;
    }
}

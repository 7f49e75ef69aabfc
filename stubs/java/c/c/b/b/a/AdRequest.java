// Stand-in for the ads SDK's ad request and its builder: plain, no ad server.
package c.c.b.b.a;

import android.os.Bundle;

public class AdRequest {

    // the request's parameters, handed to the loaders
    public final Bundle b;

    public AdRequest(Bundle b) {
        this.b = b;
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(new Bundle());
        }
    }
}

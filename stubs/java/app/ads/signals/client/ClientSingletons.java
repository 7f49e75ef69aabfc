// Stand-in for the ads SDK's client singletons: only the thread helper.
package app.ads.signals.client;

import android.os.Looper;

public final class ClientSingletons {
    public static Threads threads() {
        return new Threads();
    }

    public static final class Threads {
        public boolean isMainThread() {
            return Looper.getMainLooper().isCurrentThread();
        }
    }
}

// Stand-in for the ads SDK's thread checks: refuses calls off the main thread.
package app.ads.util;

import app.ads.signals.client.ClientSingletons;

public final class ThreadChecks {
    public static void checkMainThread(String message) {
        if (!ClientSingletons.threads().isMainThread()) {
            throw new IllegalStateException(message);
        }
    }
}

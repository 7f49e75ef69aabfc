/*
 * Pairs an AdSettings with the RequestInfo it applies to, as final fields on an object that can
 * serve as a Deferred listener.
 */
package app.ads.signals;

import app.ads.shared.Deferred;
import app.ads.shared.RequestInfo;

public class AdSignalsBinding implements Deferred.Listener {
    // ad settings
    public final AdSettings settings;
    // request
    public final RequestInfo request;

    public AdSignalsBinding(AdSettings settings, RequestInfo request) {
        this.settings = settings;
        this.request = request;
    }
}

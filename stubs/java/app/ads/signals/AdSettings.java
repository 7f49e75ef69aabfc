// Stand-in for the ads SDK's native ad settings: plain fields.
package app.ads.signals;

import app.ads.shared.AppInstallAdLoadedCallback;
import app.ads.shared.ContentAdLoadedCallback;
import app.ads.signals.formats.NativeAdSettings;
import app.collection.ListenerMap;

import java.util.List;

/**
 * Plain public fields holding native ad listeners, templates and options.
 */
public class AdSettings {
    public AppInstallAdLoadedCallback appInstallListener;
    public ContentAdLoadedCallback contentAdListener;
    public ListenerMap customTemplateListeners;
    public ListenerMap customClickListeners;
    public List nativeTemplates;
    public NativeAdSettings nativeAdOptions;
}

// Stand-in for the ads SDK's ad loader state: plain fields, no ad server.
package app.ads.signals;

import app.ads.shared.AppInstallAdLoadedCallback;
import app.ads.shared.ContentAdLoadedCallback;
import app.ads.signals.formats.NativeAdSettings;
import app.collection.ListenerMap;

import java.lang.ref.WeakReference;
import java.util.List;

public class AdLoaderHolder {
    public final Object lock = new Object();
    public WeakReference<NativeAdBuilder> builderRef;
    // listeners and options handed to each new builder
    public final AdSettings settings = new AdSettings();
    public Object publisherConfig;
    public Object requestConfig;

    public NativeAdBuilder newBuilder() {
        return new NativeAdBuilder();
    }

    static Object getLock(AdLoaderHolder h) { return h.lock; }
    static void setBuilderRef(AdLoaderHolder h, WeakReference<NativeAdBuilder> ref) { h.builderRef = ref; }
    static AppInstallAdLoadedCallback getAppInstallListener(AdLoaderHolder h) { return h.settings.appInstallListener; }
    static ContentAdLoadedCallback getContentAdListener(AdLoaderHolder h) { return h.settings.contentAdListener; }
    static ListenerMap getCustomTemplateListeners(AdLoaderHolder h) { return h.settings.customTemplateListeners; }
    static ListenerMap getCustomClickListeners(AdLoaderHolder h) { return h.settings.customClickListeners; }
    static List getNativeTemplates(AdLoaderHolder h) { return h.settings.nativeTemplates; }
    static NativeAdSettings getNativeAdOptions(AdLoaderHolder h) { return h.settings.nativeAdOptions; }
    static Object getPublisherConfig(AdLoaderHolder h) { return h.publisherConfig; }
    static Object getRequestConfig(AdLoaderHolder h) { return h.requestConfig; }
}

/*
 * Configures and starts one native ad load from the state held by an AdLoaderHolder. run() takes
 * the holder's lock and creates a builder, which it records in the holder. It then copies each
 * listener, template list and option from the holder into the builder, adds the publisher and
 * request configs, and calls load with the task's listener. Holding the lock for the whole
 * sequence keeps these reads in step with other code that locks on the same object.
 */
package app.ads.signals;

import app.ads.shared.AppInstallAdLoadedCallback;
import app.ads.shared.ContentAdLoadedCallback;
import app.ads.signals.client.LoadListener;
import app.ads.util.ThreadChecks;
import app.collection.ListenerMap;

import java.lang.ref.WeakReference;
import java.util.List;

public class AdLoaderSetupTask implements Runnable {
    // holder, listener
    public final AdLoaderHolder owner;
    public final LoadListener listener;

    public AdLoaderSetupTask(AdLoaderHolder holder, LoadListener listener) {
        this.owner = holder;
        this.listener = listener;
    }

    @Override
    public void run() {
        synchronized (AdLoaderHolder.getLock(owner)) {
            // The holder gets only a weak reference, so it does not keep the builder from being
            // garbage collected; the local variable keeps it alive for the rest of this run.
            final NativeAdBuilder builder = owner.newBuilder(); AdLoaderHolder.setBuilderRef(owner, new WeakReference(builder));
            // app install
            AppInstallAdLoadedCallback appInstall = AdLoaderHolder.getAppInstallListener(owner);
            // Each copy is preceded by a main-thread check carrying the matching setter's message,
            // so this task is expected to run on the main UI thread.
            ThreadChecks.checkMainThread("setOnAppInstallAdLoadedListener must be called on the main UI thread.");
            builder.settings.appInstallListener = appInstall;
            // content ad
            ContentAdLoadedCallback contentAd = AdLoaderHolder.getContentAdListener(owner);
            ThreadChecks.checkMainThread("setOnContentAdLoadedListener must be called on the main UI thread.");
            builder.settings.contentAdListener = contentAd;
            // template
            ListenerMap template = AdLoaderHolder.getCustomTemplateListeners(owner);
            ThreadChecks.checkMainThread("setOnCustomTemplateAdLoadedListeners must be called on the main UI thread.");
            builder.settings.customTemplateListeners = template;
            builder.setPublisherConfig(AdLoaderHolder.getPublisherConfig(owner));
            // custom click
            ListenerMap click = AdLoaderHolder.getCustomClickListeners(owner);
            ThreadChecks.checkMainThread("setOnCustomClickListener must be called on the main UI thread.");
            builder.settings.customClickListeners = click;
            // templates
            List templates = AdLoaderHolder.getNativeTemplates(owner);
            ThreadChecks.checkMainThread("setNativeTemplates must be called on the main UI thread.");
            builder.settings.nativeTemplates = templates;
            // ad options
            app.ads.signals.formats.NativeAdSettings options = AdLoaderHolder.getNativeAdOptions(owner);
            ThreadChecks.checkMainThread("setNativeAdOptions must be called on the main UI thread.");
            builder.settings.nativeAdOptions = options;
            builder.setRequestConfig(AdLoaderHolder.getRequestConfig(owner));
            // Load is called last, so the builder starts with every setting already in place.
            builder.load(listener);
        }
    }
}

// Stand-in for the ads SDK's native ad loader builder: records loads, no ad server.
package app.ads.signals;

import app.ads.signals.client.LoadListener;

import java.util.ArrayList;
import java.util.List;

public class NativeAdBuilder {
    public final AdSettings settings = new AdSettings();
    public Object publisherConfig;
    public Object requestConfig;
    // listeners of the loads started, in order
    public final List<LoadListener> loads = new ArrayList<>();

    public void setPublisherConfig(Object config) { publisherConfig = config; }
    public void setRequestConfig(Object config) { requestConfig = config; }
    public void load(LoadListener listener) { loads.add(listener); }
}

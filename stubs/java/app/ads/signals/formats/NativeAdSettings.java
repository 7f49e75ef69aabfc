// Stand-in for the ads SDK's native ad options: plain.
package app.ads.signals.formats;

public class NativeAdSettings {}

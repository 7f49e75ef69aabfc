// Stand-in for the ads SDK's ad load listener: no members.
package app.ads.signals.client;

public interface LoadListener {}

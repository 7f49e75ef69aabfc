// Stand-in for the ads SDK's content ad callback: no members.
package app.ads.shared;

public interface ContentAdLoadedCallback {}

// Stand-in for the ads SDK's app install ad callback: no members.
package app.ads.shared;

public interface AppInstallAdLoadedCallback {}

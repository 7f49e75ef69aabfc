// Stand-in for the ads SDK's component annotation: marks a class, no effect.
package app.ads.shared;

public @interface AdsComponent {}

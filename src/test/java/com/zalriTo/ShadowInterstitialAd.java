package com.zalriTo;

import com.google.android.gms.ads.InterstitialAd;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The ads SDK's interstitial as a test sees it: no ad server here, so loaded only when the test says so; counts shows. */
@Implements(InterstitialAd.class)
public class ShadowInterstitialAd {
	public boolean loaded;
	public int shown;

	@Implementation
	protected boolean isLoaded() {
		return loaded;
	}

	@Implementation
	protected void show() {
		shown++;
		loaded = false;
	}
}

package com.zalriTo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.facebook.internal.FacebookInitProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

/** The host's part for every test: the servers, media for the placeholder assets, AsyncTasks in turn. */
public abstract class Host {

	static final List<DataSource> played = Collections.synchronizedList(new ArrayList<DataSource>());

	@Before
	public void host() throws IOException {
		stubs.Servers.start();
		played.clear();
		IInAppBillingService.Stub.owned.clear();
		DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			played.add(source);
			return new ShadowMediaPlayer.MediaInfo(250, 0);
		});
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Android grants normal permissions at install and creates the manifest's providers at
		// start; Robolectric does neither by itself
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
		Robolectric.setupContentProvider(FacebookInitProvider.class, "com.zalriTo.FacebookInitProvider");
		// no Play services: binding the advertising id service fails, as it would on such a device
		shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
	}

	// the app's preferences file
	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("DATA_FILE_NAME", Context.MODE_PRIVATE);
	}

	// how often an asset was played
	static int plays(String asset) throws IOException {
		try (AssetFileDescriptor fd = RuntimeEnvironment.getApplication().getAssets().openFd(asset)) {
			return Collections.frequency(played, DataSource.toDataSource("asset@" + fd.getStartOffset()));
		}
	}

	static <T extends Activity> T start(Class<T> activity) {
		return Robolectric.buildActivity(activity).setup().get();
	}

	static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static String alert() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	// presses a button of the latest alert dialog
	static void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	// lets background threads post back until the condition holds
	static void until(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
			Thread.sleep(5);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(condition.getAsBoolean());
	}
}

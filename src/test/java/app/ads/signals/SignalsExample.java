package app.ads.signals;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;

import app.ads.signals.client.LoadListener;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The example: `mvn -q test -Dtest=SignalsExample` does the ads SDK's part on the main thread,
 * builds a SignalsGenerator, records two events and prints its signals, then runs an
 * AdLoaderSetupTask and prints what the new builder holds and how many loads it started.
 */
@RunWith(RobolectricTestRunner.class)
public class SignalsExample {

	@Test
	public void example() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		SignalsGenerator generator = new SignalsGenerator(SignalsTest.params(app, true));
		generator.recordEvent(KeyEvent.KEYCODE_A, KeyEvent.META_SHIFT_ON, 0);
		generator.recordEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 120f, 48f, 0));
		System.out.println("signals: " + generator.getSignals(app));

		AdLoaderHolder holder = new AdLoaderHolder();
		SignalsTest.fill(holder);
		new AdLoaderSetupTask(holder, new LoadListener() {}).run();
		NativeAdBuilder builder = holder.builderRef.get();
		for (Field f : AdSettings.class.getFields()) {
			System.out.println("builder " + f.getName() + " copied: " + (f.get(builder.settings) == f.get(holder.settings)));
		}
		System.out.println("builder publisherConfig: " + builder.publisherConfig);
		System.out.println("builder requestConfig: " + builder.requestConfig);
		System.out.println("loads started: " + builder.loads.size());
	}
}

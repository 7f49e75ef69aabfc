/*
 * Robolectric tests for the signals code. They cover when SignalsGenerator's collector appears on
 * and off the main thread, how events recorded before it exists are queued and replayed, and the
 * empty answer when creation fails. They also cover the opt-in and application-context flags, and
 * AdLoaderSetupTask copying an AdLoaderHolder onto a new NativeAdBuilder. params and fill build
 * the inputs and are shared with SignalsExample; holdBackground controls when the background work
 * can run, and resetFlags clears both flags after each test.
 */
package app.ads.signals;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.MotionEvent;

import app.ads.shared.*;
import app.ads.signals.client.LoadListener;
import app.ads.signals.formats.NativeAdSettings;
import app.collection.ListenerMap;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignalsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void resetFlags() {
        AdFlags.SIGNALS_OPT_IN_REQUIRED.set(false);
        AdFlags.USE_APPLICATION_CONTEXT.set(false);
    }

    static SignalsParams params(Context context, boolean optedIn) {
        SignalsParams p = new SignalsParams();
        p.clientInfo = new SignalsParams.ClientInfo();
        // Version "7" shows up as the v=7 prefix every non-empty signals string checked here
        // begins with.
        p.clientInfo.version = "7";
        p.clientInfo.signalsOptedIn = optedIn;
        // config carries the context; the flags test checks which context the collector ends up
        // holding.
        p.config = context;
        return p;
    }

    // fills the holder's listeners, one native template, the ad options and both configs
    static void fill(AdLoaderHolder holder) {
        AdSettings s = holder.settings;
        s.appInstallListener = new AppInstallAdLoadedCallback() {};
        s.contentAdListener = new ContentAdLoadedCallback() {};
        s.customTemplateListeners = new ListenerMap();
        s.customClickListeners = new ListenerMap();
        s.nativeTemplates = Collections.singletonList("native template");
        s.nativeAdOptions = new NativeAdSettings();
        holder.publisherConfig = "publisher config";
        holder.requestConfig = "request config";
    }

    // runs r on this (main) thread or on a new one
    private static void on(boolean main, Runnable r) throws InterruptedException {
        Thread t = new Thread(r);
        // run keeps the body on the current thread, which is Robolectric's main thread; start
        // followed by join runs it on a new thread and waits for it to finish.
        if (main) t.run(); else { t.start(); t.join(); }
    }

    // keeps the background thread busy until the latch opens
    private static CountDownLatch holdBackground() {
        CountDownLatch hold = new CountDownLatch(1);
        BackgroundTasks.execute(() -> { try { hold.await(); } catch (InterruptedException e) { } });
        return hold;
    }

    @Test
    public void offMainThreadCollectorExistsAtOnce() throws Exception {
        SignalsGenerator[] gen = new SignalsGenerator[1];
        CountDownLatch hold = holdBackground();
        on(false, () -> gen[0] = new SignalsGenerator(params(app, false)));
        // Read while the background is still held, so a non-null collector here shows that
        // creation off the main thread does not wait for BackgroundTasks.
        boolean atOnce = gen[0].signalsRef.get() != null;
        hold.countDown(); // before any assert, so later tests do not hang
        assertTrue(atOnce);
        gen[0].recordEvent(1, 2, 3);
        // One key event gives n=1 and e=1,2,3, and the second argument adds the x=q part.
        assertEquals("v=7;n=1;e=1,2,3;x=q", gen[0].getSignals(app, "q"));
    }

    @Test
    public void onMainThreadEventsQueueAndReplayInOrder() throws Exception {
        CountDownLatch hold = holdBackground();
        // Built on the main thread while the background is held, so the collector is not there yet
        // and both events go to the queue.
        SignalsGenerator gen = new SignalsGenerator(params(app, false));
        gen.recordEvent(1, 2, 3);
        gen.recordEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 4f, 5f, 0));
        // opened while getSignals waits for the collector, which then gets the queue first
        new Thread(() -> { try { Thread.sleep(50); } catch (InterruptedException e) { } hold.countDown(); }).start();
        // The motion event at 4,5 shows as t0@4,5 after the key event, joined by a bar, so the
        // order of recording is kept.
        assertEquals("v=7;n=2;e=1,2,3|t0@4,5", gen.getSignals(app));
        // a new event, and the other form, replay what is still queued first
        gen.pendingEvents.add(new Object[] {6, 7, 8});
        gen.recordEvent(9, 9, 9);
        gen.pendingEvents.add(new Object[] {5, 5, 5});
        // Five events in the order they were added: the queued 6,7,8 precedes 9,9,9, and 5,5,5,
        // queued afterwards, is still replayed by the two-argument getSignals.
        assertEquals("v=7;n=5;e=1,2,3|t0@4,5|6,7,8|9,9,9|5,5,5;x=q", gen.getSignals(app, "q"));
    }

    @Test
    public void failedCreationAnswersEmpty() {
        SignalsParams p = params(app, true);
        // Without clientInfo the background creation throws, and both forms of getSignals then
        // return the empty string.
        p.clientInfo = null; // fails on the background thread (stack trace printed)
        SignalsGenerator gen = new SignalsGenerator(p);
        assertEquals("", gen.getSignals(app));
        assertEquals("", gen.getSignals(app, "q"));
    }

    @Test
    public void flagsDisableWithoutOptInAndPickApplicationContext() throws Exception {
        AdFlags.SIGNALS_OPT_IN_REQUIRED.set(true);
        Context wrapper = new ContextWrapper(app);
        SignalsGenerator[] gen = new SignalsGenerator[2];
        // One pass on the main thread with USE_APPLICATION_CONTEXT on, one on a new thread with it
        // off.
        for (boolean main : new boolean[] {true, false}) {
            AdFlags.USE_APPLICATION_CONTEXT.set(main);
            on(main, () -> {
                gen[0] = new SignalsGenerator(params(wrapper, false));
                gen[1] = new SignalsGenerator(params(wrapper, true));
            });
            gen[0].recordEvent(1, 2, 3);
            // With opt-in required, the generator built without opt-in answers empty even after an
            // event, while the opted-in one answers with no events, n=0.
            assertEquals("", gen[0].getSignals(wrapper));
            assertEquals("v=7;n=0;e=", gen[1].getSignals(wrapper));
            // On the main-thread pass the collector holds the application context instead of the
            // wrapper passed in; on the other pass it holds the wrapper.
            assertSame(main ? app : wrapper, ((SignalCollector) gen[1].signalsRef.get()).context);
        }
    }

    @Test
    public void setupTaskCopiesHolderOntoBuilderAndLoads() throws Exception {
        NativeAdBuilder[] made = new NativeAdBuilder[1];
        // The override records each builder the setup creates, so the checks can inspect the
        // latest one.
        AdLoaderHolder holder = new AdLoaderHolder() {
            @Override
            public NativeAdBuilder newBuilder() { return made[0] = super.newBuilder(); }
        };
        AdSettings s = holder.settings;
        fill(holder);
        LoadListener listener = new LoadListener() {};
        AdLoaderSetupTask task = new AdLoaderSetupTask(holder, listener);
        task.run();
        NativeAdBuilder b = made[0];
        // Every public AdSettings field must be the same object on the builder, so the copy is by
        // reference.
        for (Field f : AdSettings.class.getFields()) assertSame(f.get(s), f.get(b.settings));
        assertSame(holder.publisherConfig, b.publisherConfig);
        assertSame(holder.requestConfig, b.requestConfig);
        assertSame(b, holder.builderRef.get());
        // Exactly one load is started, and it is given the listener passed in.
        assertEquals(Collections.singletonList(listener), b.loads);
        // off the main thread the first check refuses it, before any load
        String[] refused = new String[1];
        on(false, () -> { try { task.run(); } catch (IllegalStateException e) { refused[0] = e.getMessage(); } });
        assertEquals("setOnAppInstallAdLoadedListener must be called on the main UI thread.", refused[0]);
        // made[0] now holds the builder from the second run, and its empty loads show that the
        // refusal came before any load.
        assertTrue(made[0].loads.isEmpty());
    }
}

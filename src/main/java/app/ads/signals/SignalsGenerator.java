/*
 * Fronts a SignalCollector that may still be under construction, passing signal requests and input
 * events through to it. The constructor builds the collector inline off the main thread; on the
 * main thread it schedules run() to build it in the background. Both paths store the collector in
 * signalsRef, count down readyLatch and drop config. Both getSignals methods block on the latch,
 * replay queued events, then delegate. recordEvent calls made before the collector exists are
 * queued in pendingEvents and replayed in arrival order.
 */
package app.ads.signals;

import android.content.Context;
import android.view.MotionEvent;

import app.ads.shared.AdFlags;
import app.ads.shared.AdsComponent;
import app.ads.shared.BackgroundTasks;
import app.ads.shared.SignalCollector;
import app.ads.shared.SignalSource;
import app.ads.signals.client.ClientSingletons;
import app.log.AdLog;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

@AdsComponent
public class SignalsGenerator implements SignalSource, Runnable {
    // generator, set once it is built
    public final AtomicReference<SignalSource> signalsRef;
    public SignalsParams config;
    public CountDownLatch readyLatch;
    // events recorded before the generator is ready
    public final List<Object[]> pendingEvents;

    public SignalsGenerator(SignalsParams params) {
        this.pendingEvents = new Vector();
        this.signalsRef = new AtomicReference<>();
        this.readyLatch = new CountDownLatch(1);
        this.config = params;
        // On the main thread the generator is built in the background by run()
        if (ClientSingletons.threads().isMainThread()) {
            BackgroundTasks.execute(this);
        } else {
            try {
                // Signals are allowed when the opt-in flag is off or the client opted in; with the
                // flag on and signalsOptedIn false, ok is false.
                boolean ok = !AdFlags.SIGNALS_OPT_IN_REQUIRED.get().booleanValue() || this.config.clientInfo.signalsOptedIn;
                signalsRef.set(SignalCollector.create(this.config.clientInfo.version, resolveContext(this.config.config), ok));
            } finally {
                // Counting down in finally releases waiting getSignals calls even if creation
                // throws; signalsRef then stays null and they return an empty string.
                readyLatch.countDown();
                // Config is read only while the collector is being built, so it is cleared once
                // that is done.
                this.config = null;
            }
        }
    }

    // generate signals
    @Override
    public String getSignals(Context context) {
        boolean ready = true;
        try {
            readyLatch.await();
        } catch (InterruptedException interrupted) {
            // On interruption no signals are produced and the method falls through to return an
            // empty string.
            ready = false; AdLog.error("Interrupted during GADSignals creation.", interrupted);
        }
        if (ready) {
            SignalSource generator = signalsRef.get();
            if (generator != null) {
                // Queued events are replayed first so the collector has seen them before it
                // produces signals.
                flushPendingEvents();
                return generator.getSignals(resolveContext(context));
            }
        }
        return "";
    }

    @Override
    public void run() {
        try {
            boolean ok = !AdFlags.SIGNALS_OPT_IN_REQUIRED.get().booleanValue() || config.clientInfo.signalsOptedIn;
            SignalCollector generator = SignalCollector.create(config.clientInfo.version, resolveContext(config.config), ok);
            signalsRef.set(generator);
        } finally {
            readyLatch.countDown();
            config=null;
        }
    }

    @Override
    public String getSignals(Context context, String signals) {
        boolean ready = true;
        try {
            readyLatch.await();
        } catch (InterruptedException interrupted) {
            ready = false; AdLog.error("Interrupted during GADSignals creation.", interrupted);
        }
        if (ready) {
            SignalSource generator = this.signalsRef.get();
            if (generator != null) {
                flushPendingEvents();
                return generator.getSignals(resolveContext(context), signals);
            }
        }
        return "";
    }

    // replays the events recorded before the generator was ready
    public final void flushPendingEvents() {
        if (this.pendingEvents.isEmpty()) {
            return;
        }
        // Held while replaying, so no event is added mid-flush and none is replayed twice.
        synchronized (pendingEvents) {
            for (Object[] obj : pendingEvents) {
                // The array length tells the kind of event: one element is a MotionEvent, three
                // are the boxed key, mask and other values; any other length is skipped.
                if (obj.length != 1) {
                    if (obj.length == 3) {
                        // signalsRef is read without a null check because flushes only happen
                        // after a caller has seen a non-null collector.
                        signalsRef.get().recordEvent(((Integer)obj[0]).intValue(), ((Integer)obj[1]).intValue(), ((Integer)obj[2]).intValue());
                    }
                } else {
                    signalsRef.get().recordEvent((MotionEvent)obj[0]);
                }
            }
            pendingEvents.clear();
        }
    }

    @Override
    public void recordEvent(int key, int mask, int other) {
        SignalSource generator = this.signalsRef.get();
        if (generator != null) {
            flushPendingEvents();
            generator.recordEvent(key, mask, other);
        } else {
            // The values are boxed into a three-element array so the flush can tell this form from
            // a queued MotionEvent.
            pendingEvents.add(new Object[]{Integer.valueOf(key), Integer.valueOf(mask), Integer.valueOf(other)});
        }
    }

    @Override
    public void recordEvent(MotionEvent event) {
        SignalSource generator = signalsRef.get();
        if (generator != null) {
            flushPendingEvents();
            generator.recordEvent(event);
        } else {
            pendingEvents.add(new Object[]{event});
        }
    }

    // uses the application context when the flag is on and one exists
    public final Context resolveContext(Context context) {
        // With the flag on, the application context is used where one exists; a null application
        // context falls back to the given context.
        if (!AdFlags.USE_APPLICATION_CONTEXT.get().booleanValue()) { return context; }
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) { return applicationContext; }
        return context;
    }
}

// Stand-in for the ads SDK's signal collector: signals built from recorded events, no ad server.
package app.ads.shared;

import android.content.Context;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class SignalCollector implements SignalSource {
    public String version;
    public Context context; // the one handed over at creation
    public boolean enabled;
    private final List<String> events = new ArrayList<>();

    public static SignalCollector create(String version, Context context, boolean enabled) {
        SignalCollector c = new SignalCollector();
        c.version = version;
        c.context = context;
        c.enabled = enabled;
        return c;
    }

    @Override
    public String getSignals(Context context) {
        return getSignals(context, null);
    }

    // version, event count, events in order, then the given string; "" when disabled
    @Override
    public synchronized String getSignals(Context context, String signals) {
        if (!enabled) return "";
        String s = "v=" + version + ";n=" + events.size() + ";e=" + String.join("|", events);
        return signals == null ? s : s + ";x=" + signals;
    }

    @Override
    public void recordEvent(int key, int mask, int other) {
        add(key + "," + mask + "," + other);
    }

    @Override
    public void recordEvent(MotionEvent e) {
        add("t" + e.getAction() + "@" + (int) e.getX() + "," + (int) e.getY());
    }

    private synchronized void add(String event) {
        if (enabled) events.add(event);
    }
}

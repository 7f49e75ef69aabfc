// Stand-in for the ads SDK's signal source interface: the members its callers use.
package app.ads.shared;

import android.content.Context;
import android.view.MotionEvent;

public interface SignalSource {
    String getSignals(Context context);

    String getSignals(Context context, String signals);

    void recordEvent(int key, int mask, int other);

    void recordEvent(MotionEvent event);
}

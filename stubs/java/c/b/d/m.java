// Stand-in for the share SDK's callback manager: routes activity results by request code.
package c.b.d;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class m implements c.b.j {

    // callbacks registered with every manager
    public static final Map<Integer, a_2> shared = new HashMap<Integer, a_2>();

    // this manager's callbacks by request code
    public final Map<Integer, a_2> b = new HashMap<Integer, a_2>();

    public static a_2 a(Integer requestCode) {
        return shared.get(requestCode);
    }

    public interface a_2 {
        void a(int resultCode, Intent data);
    }
}

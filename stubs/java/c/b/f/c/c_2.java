// Stand-in for the share SDK's share dialog: no social network here, so showing hands the link on
// to the system's share sheet.
package c.b.f.c;

import android.app.Activity;
import android.content.Intent;

import c.b.f.b.k;
import c.b.j;
import c.b.m;

public class c_2 {

    public final Activity activity;
    public j callbackManager;
    public m callback;

    public c_2(Activity activity) {
        this.activity = activity;
    }

    // registers the callback with the manager
    public void a(j callbackManager, m callback) {
        this.callbackManager = callbackManager;
        this.callback = callback;
    }

    // shows the content: the link goes to the share sheet
    public void a(k content, c_3 mode) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, content.a.toString());
        activity.startActivity(Intent.createChooser(send, null));
    }

    public enum c_3 {
        AUTOMATIC
    }
}

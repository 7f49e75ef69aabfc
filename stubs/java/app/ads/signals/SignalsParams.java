// Stand-in for the ads SDK's signals parameters: plain fields.
package app.ads.signals;

import android.content.Context;

public class SignalsParams {
    public ClientInfo clientInfo;
    public Context config;

    public static class ClientInfo {
        public String version;
        public boolean signalsOptedIn;
    }
}

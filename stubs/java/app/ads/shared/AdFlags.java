// Stand-in for the ads SDK's feature flags: settable, off by default.
package app.ads.shared;

public final class AdFlags {
    public static final Flag SIGNALS_OPT_IN_REQUIRED = new Flag();
    public static final Flag USE_APPLICATION_CONTEXT = new Flag();

    public static final class Flag {
        private volatile Boolean value = Boolean.FALSE;

        public Boolean get() {
            return value;
        }

        public void set(boolean on) {
            value = Boolean.valueOf(on);
        }
    }
}

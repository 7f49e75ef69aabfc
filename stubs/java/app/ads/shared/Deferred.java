// Stand-in for the ads SDK's deferred result: only its listener type.
package app.ads.shared;

public interface Deferred {
    interface Listener {}
}

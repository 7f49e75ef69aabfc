package app.game;

public interface Callback {
    /**
     * Called once the action that was waited for is done.
     */
    void onComplete();
}

/*
 * A single-method callback that is handed an ItemViewHolder.
 */
package app.game;

public interface ResultCallback{
    void onResult(ItemViewHolder holder);
}

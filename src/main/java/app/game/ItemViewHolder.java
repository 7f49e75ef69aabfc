/*
 * Mutable grid item holder; a new one starts enabled with an empty label.
 */
package app.game;

import android.widget.Button;

public class ItemViewHolder {
    
	public boolean enabled = true;
	
	public String label = "";
    
    public int index;
    
    public Button button;
	
}

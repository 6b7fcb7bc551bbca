/*
 * Callback for item state changes, implemented by the combo box listener.
 */
package app.swing2;

import java.awt.event.ItemEvent;

public interface ItemStateListener {

    void onItemChanged(ItemEvent e);

}

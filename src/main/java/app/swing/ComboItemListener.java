/*
 * Adapts Swing item events from a StyledComboBox to the app's ItemStateListener callback, passing
 * on only DESELECTED events.
 */
package app.swing;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import app.swing2.ItemStateListener;

class ComboItemListener
        implements ItemListener {
    final ItemStateListener listener;
    final StyledComboBox combo;

    ComboItemListener(StyledComboBox combo, ItemStateListener listener) {
        this.combo = combo;
        this.listener = listener;
    }

    @Override
    public void itemStateChanged(ItemEvent event) {
        // SELECTED events are dropped here, so the wrapped listener is called only for the event
        // that leaves the old item.
        if (event.getStateChange() == ItemEvent.DESELECTED)
            listener.onItemChanged(event);
    }
}

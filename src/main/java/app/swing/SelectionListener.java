/*
 * Forwards an item event to the wrapped handler only when its change is SELECTED, so a radio
 * button's deselection never reaches the handler.
 */
package app.swing;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import app.swing2.ItemStateListener;

class SelectionListener implements ItemListener {

  final ItemStateListener handler;
  final RadioWidget radio;
  
  SelectionListener(RadioWidget current, ItemStateListener listener) {
    radio = current;
    handler = listener;
  }
  
  @Override
  public void itemStateChanged(ItemEvent event) {
    if (event.getStateChange() == ItemEvent.SELECTED) {
      handler.onItemChanged(event);
    }
  }

}

/*
 * Paints the check box's border while it holds keyboard focus, unless the mouse is hovering over
 * it, and hides the border when focus leaves.
 */
package app.swing;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class CheckBoxFocusListener implements FocusListener {
  final CheckBoxWidget box;
  
  CheckBoxFocusListener(CheckBoxWidget c) {
    box = c;
  }

  @Override
  public void focusLost(FocusEvent e) {
    box.setBorderPainted(false);
  }

  @Override
  public void focusGained(FocusEvent e) {
    if (!box.getModel().isRollover()) {
      box.setBorderPainted(true);
    }
  }
}

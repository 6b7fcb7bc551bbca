package app.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Hides the focus border while the mouse is over the box, where the rollover look shows instead.
 */
class CheckBoxMouseListener extends MouseAdapter {
  final CheckBoxWidget box;

  CheckBoxMouseListener(CheckBoxWidget c) {
    box = c;
  }

  @Override
  public void mouseEntered(MouseEvent e) {
    box.setBorderPainted(false);
  }

  @Override
  public void mouseExited(MouseEvent e) {
    // The border comes back only if the box kept focus while hovered.
    box.setBorderPainted(box.hasFocus());
  }
}

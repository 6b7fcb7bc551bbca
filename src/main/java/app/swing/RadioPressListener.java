/*
 * On each mouse press, sets the radio button's pressed icon to the selected or unselected variant,
 * chosen from its selection state at that moment.
 */
package app.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import app.theme.Theme;

class RadioPressListener extends MouseAdapter {
  
  final RadioWidget radio;

  RadioPressListener(RadioWidget r) {
    radio = r;
  }
  
  @Override
  public void mousePressed(MouseEvent event) {
    if (radio.isSelected()) {
      radio.setPressedIcon(Theme.selectedPressedIcon());
    } else {
      radio.setPressedIcon(Theme.unselectedPressedIcon());
    }
  }
}

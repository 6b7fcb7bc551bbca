/*
 * Installed by ComponentStyler.styleComboBox. BasicComboBoxUI calls the two factory methods below
 * while installing, so the themed arrow and popup replace the default ones.
 */
package app.theme;

import javax.swing.JButton;
import javax.swing.plaf.basic.BasicArrowButton;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;


/**
 * Combo UI with a themed down arrow and a ThemedComboPopup.
 */
class ThemedComboBoxUI extends BasicComboBoxUI {
  final ComponentStyler styler;

  ThemedComboBoxUI(ComponentStyler styler) { this.styler = styler; }

  @Override
  protected JButton createArrowButton() {
    // The arguments are direction, background, shadow, dark shadow and highlight; the last three
    // all use Theme.arrowShadow().
    return new BasicArrowButton(BasicArrowButton.SOUTH, Theme.arrowBackground(), Theme.arrowShadow(), Theme.arrowShadow(), Theme.arrowShadow());
  }

  @Override
  protected ComboPopup createPopup() {
    return new ThemedComboPopup(this, comboBox);
  }
}

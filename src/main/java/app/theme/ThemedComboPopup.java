package app.theme;

import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.plaf.basic.BasicComboPopup;

/**
 * Combo popup with the themed thin scroll bars; the list repaints the scroll pane on selection.
 */
class ThemedComboPopup extends BasicComboPopup {
  ThemedComboPopup(ThemedComboBoxUI ui, JComboBox comboBox) {
    super(comboBox);
    // scroller already exists because the super constructor called createScroller.
    ui.styler.styleScrollPane(scroller);
    list.addListSelectionListener(new RepaintOnSelectionListener(this, scroller));
  }

  // Keeps the horizontal bar, which the styled scroll pane lays out (it is never shown).
  @Override
  protected JScrollPane createScroller() {
    // Runs inside the super constructor, after list exists, so it must not use this class's
    // fields.
    return new JScrollPane(list, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
  }
}

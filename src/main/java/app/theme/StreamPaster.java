package app.theme;

import javax.swing.JComboBox;
import javax.swing.plaf.basic.BasicComboPopup;

/**
 * Combo popup with the themed thin scroll bars; the list repaints the scroll pane on selection.
 */
class StreamPaster extends BasicComboPopup {
  StreamPaster(ThemedComboBoxUI ui, JComboBox comboBox) {
    super(comboBox);
    ui.styler.styleScrollPane(scroller);
    list.addListSelectionListener(new RepaintOnSelectionListener(this, scroller));
  }
}

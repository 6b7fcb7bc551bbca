/*
 * Repaints the whole scroll pane on every list selection event, including adjusting ones. It is
 * built with its owning ThemedComboPopup and the scroll pane to repaint.
 */
package app.theme;

import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class RepaintOnSelectionListener implements ListSelectionListener {
  final ThemedComboPopup owner;
  final JScrollPane scrollPane;

  RepaintOnSelectionListener(ThemedComboPopup owner, JScrollPane scrollPane) {
    this.owner = owner;
    this.scrollPane = scrollPane;
  }

  @Override
  public void valueChanged(ListSelectionEvent e) {
    scrollPane.repaint();
  }
}

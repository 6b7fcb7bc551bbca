/*
 * Saves the history on both windowClosing and windowClosed, so a single close can run save twice.
 */
package history;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseListener extends WindowAdapter {
    final StateHistory history;

    WindowCloseListener(StateHistory history) {

        this.history = history;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        history.save();
    }

    @Override
    public void windowClosed(WindowEvent e) {
        history.save();
    }
}

/*
 * Action listener that hands its fixed command string to SwingUtils.openUrl on every action event;
 * StyledButton.commandListener builds it.
 */
package app.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.swing2.SwingUtils;

final class CommandActionListener
        implements ActionListener {
    final String command;

    CommandActionListener(String command) {
        this.command = command;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        SwingUtils.openUrl(command);
    }
}

/*
 * File chooser that builds its UI delegate with the platform's system look and feel while the rest
 * of the application keeps its own, and offers chainable title setters.
 */
package app.swing;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import app.log.ErrorLog;
import lang.Messages;

public class StyledFileChooser
        extends JFileChooser {
    public StyledFileChooser() {
    }

    public StyledFileChooser(File directory) {
        setCurrentDirectory(directory);
    }

    public StyledFileChooser withTitle(String text) {
        setDialogTitle(text);
        return this;
    }

    public StyledFileChooser withLocalizedTitle(String key) {
        // The title text comes from the message key with the ch. prefix.
        setDialogTitle(Messages.get("ch." + key));
        return this;
    }

    /**
     * Builds the chooser UI with the system look and feel, then restores the previous one.
     */
    @Override
    public void updateUI() {
        // Swaps the global look and feel only around super.updateUI; if switching fails, old is
        // cleared, so no restore runs and the UI is built with whatever look and feel is current.
        LookAndFeel old = UIManager.getLookAndFeel();
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Throwable ex) {
            old = null;
            ErrorLog.log(ex);
        }
        super.updateUI();
        if (old != null) {
            try {
                UIManager.setLookAndFeel(old);
            } catch (UnsupportedLookAndFeelException ex) {
                ErrorLog.log(ex);
            }
        }
    }
}

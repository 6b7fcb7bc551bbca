/*
 * Action listener that opens one fixed context menu at one fixed button whenever an action fires.
 */
package de.dravonor.ism;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import app.menu.ContextMenu;
import app.ui.LabelButton;

final class PopupListener implements ActionListener
{
    PopupListener(final ContextMenu popupMenu, final LabelButton buttonRef)
    {
        this.popup  = popupMenu;
        this.button = buttonRef;
    }

    @Override
    public void actionPerformed(final ActionEvent e)
    {
        // Passes the button and offsets 0, 0 to the menu's show call.
        this.popup.show(this.button, 0, 0);
    }

    final ContextMenu popup;
    final LabelButton button;
}

/*
 * When fired, shows the context menu at offset 0,0 relative to the button, which is the button's
 * top-left corner; both are fixed at construction.
 */
package app.search;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.menu.ContextMenu;
import app.ui.LabelButton;

final class InfoButtonListener implements ActionListener
{
	final ContextMenu popup;

	final LabelButton button;

	@Override
	public void actionPerformed(ActionEvent actionevent)
	{
		popup.show(button, 0, 0);
	}

	InfoButtonListener(ContextMenu popup, LabelButton btn)
	{
		this.popup = popup;
		this.button = btn;
	}
}

package app.browse;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ui3.MainFrame;

/**
 * Shows a new entry item for the owner's detail in the main frame.
 */
final class ShowInfoListener implements ActionListener
{
	final ItemBase owner;

	@Override
	public void actionPerformed(ActionEvent actionEvent)
	{
		MainFrame.showItem(new EntryItem(this.owner.detail));
	}

	ShowInfoListener(ItemBase item)
	{
		this.owner = item;
	}
}

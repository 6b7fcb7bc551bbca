package app.browse;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ui3.Images;

/**
 * Shows a new entry item for the owner's detail through Images.show.
 */
final class ShowInfoListener implements ActionListener
{
	final ItemBase owner;

	@Override
	public void actionPerformed(ActionEvent actionEvent)
	{
		Images.show(new EntryItem(this.owner.detail));
	}

	ShowInfoListener(ItemBase item)
	{
		this.owner = item;
	}
}

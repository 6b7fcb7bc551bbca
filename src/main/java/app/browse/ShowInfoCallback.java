/*
 * When invoked, wraps the owner's current detail in a new EntryItem and shows it in the main
 * frame.
 */
package app.browse;

import app.action.Callback;
import ui3.MainFrame;

class ShowInfoCallback implements Callback
{
	final ItemBase owner;

	@Override
	public void invoke()
	{
		MainFrame.showItem(new EntryItem(this.owner.detail));
	}

	ShowInfoCallback(ItemBase popupItem)
	{
		this.owner = popupItem;
	}
}

package app.browse;

import app.action.Callback;
import ui3.MainFrame;

/**
 * Searches for the owner's search term at index; index must lie within searchTerms.
 */
class SelectIndexCallback implements Callback
{
	final int index;

	final ItemBase owner;

	@Override
	public void invoke()
	{
		MainFrame.searchFor(this.owner.searchTerms[this.index]);
	}

	SelectIndexCallback(ItemBase bResult, int index)
	{
		this.owner = bResult;
		this.index = index;
	}
}

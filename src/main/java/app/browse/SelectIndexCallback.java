package app.browse;

import app.action.Callback;
import ui3.MainFrame;

/**
 * Searches for the owner's shown tag at index; index must lie within shownTags.
 */
class SelectIndexCallback implements Callback
{
	final int index;

	final ItemBase owner;

	@Override
	public void invoke()
	{
		MainFrame.searchFor(this.owner.shownTags[this.index]);
	}

	SelectIndexCallback(ItemBase bResult, int index)
	{
		this.owner = bResult;
		this.index = index;
	}
}

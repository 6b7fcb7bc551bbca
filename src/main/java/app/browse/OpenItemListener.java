/*
 * When fired, opens the destination item, the second constructor argument, in the main frame
 * through MainFrame.showItem.
 */
package app.browse;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ui3.MainFrame;

class OpenItemListener implements ActionListener
{
	final ItemBase second;

	final ItemBase first;

	@Override
	public void actionPerformed(ActionEvent actionEvent)
	{
		MainFrame.showItem(this.second);
	}

	OpenItemListener(ItemBase bResult, ItemBase dstItem)
	{
		this.first = bResult;
		this.second = dstItem;
	}
}

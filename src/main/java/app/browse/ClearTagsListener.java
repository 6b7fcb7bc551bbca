/*
 * When fired, passes the item fixed at construction and an empty string array to
 * ProjectStore.addPieceToStructure.
 */
package app.browse;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.schematic.ProjectStore;

final class ClearTagsListener implements ActionListener
{
	final ItemBase owner;

	@Override
	public void actionPerformed(ActionEvent actionEvent)
	{
		ProjectStore.addPieceToStructure(this.owner, new String[0]);
	}

	ClearTagsListener(ItemBase item)
	{
		this.owner = item;
	}
}

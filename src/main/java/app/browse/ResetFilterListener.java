/*
 * When fired, passes the item fixed at construction to ProjectStore.toggleStructure, once per
 * event.
 */
package app.browse;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.schematic.ProjectStore;

final class ResetFilterListener implements ActionListener
{
	final ItemBase owner;

	@Override
	public void actionPerformed(ActionEvent actionEvent)
	{
		ProjectStore.toggleStructure(this.owner);
	}

	ResetFilterListener(ItemBase item)
	{
		this.owner = item;
	}
}

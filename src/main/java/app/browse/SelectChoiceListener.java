/*
 * When fired, fetches the tag at the stored index from the choices item and passes it, with the
 * owner item, to ProjectStore.addPieceToStructure.
 */
package app.browse;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.schematic.ProjectStore;

final class SelectChoiceListener implements ActionListener
{
	final ItemBase owner;

	final TextItem choices;

	final int index;

	@Override
	public void actionPerformed(ActionEvent actionEvent)
	{
		// The tag is looked up at event time, not at construction.
		ProjectStore.addPieceToStructure(this.owner, this.choices.getTag(this.index));
	}

	SelectChoiceListener(ItemBase bResult, TextItem optionItem, int index)
	{
		this.owner = bResult;
		this.choices = optionItem;
		this.index = index;
	}
}

/*
 * When fired, reloads the structure held by the owning panel, reading the panel's field at event
 * time.
 */
package app.browse;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReloadRefreshListener implements ActionListener
{
	final StructureDetailPanel owner;

	@Override
	public void actionPerformed(ActionEvent event)
	{
		owner.structure.reload();
	}

	ReloadRefreshListener(StructureDetailPanel panel)
	{
		this.owner = panel;
	}
}

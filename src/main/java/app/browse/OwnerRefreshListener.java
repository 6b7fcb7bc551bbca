/*
 * When invoked as a Callback, reloads the panel's structure field as it stands at that moment.
 */
package app.browse;

import app.action.Callback;

class OwnerRefreshListener implements Callback
{
	final StructureDetailPanel owner;

	OwnerRefreshListener(StructureDetailPanel panel)
	{
		this.owner = panel;
	}

	@Override
	public void invoke()
	{
		owner.structure.reload();
	}
}

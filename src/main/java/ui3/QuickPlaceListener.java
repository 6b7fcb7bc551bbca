/*
 * Item listener that, on every item state change, enables its label unless the placeQuickly
 * setting is qNever, and disables it when it is.
 */
package ui3;

import app.ui.TextLabel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import settings.Settings;

final class QuickPlaceListener implements ItemListener {
	final TextLabel toggle;

	QuickPlaceListener(TextLabel pagePlacementEvents) {
		this.toggle = pagePlacementEvents;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
	 */
	@Override
	public void itemStateChanged(ItemEvent e) {
		this.toggle.setEnabled(!Settings.getString("placeQuickly").equals("qNever"));
	}
}

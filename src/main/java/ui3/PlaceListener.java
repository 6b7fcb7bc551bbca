/*
 * Button listener that places its blueprint at the coordinates typed into ProgressManager's
 * fields, using the selected direction index and the flatten checkbox.
 */
package ui3;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.blockstate.Blueprint;
import app.ui.AutoCheckBox;

final class PlaceListener implements ActionListener {
	final Blueprint handler;
	final AutoCheckBox flatten;

	PlaceListener(final Blueprint str, final AutoCheckBox flat) {
		this.handler = str;
		flatten = flat;
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		// Unlike MarkAreaListener, this call takes the direction after the coordinates, followed
		// by the checkbox state.
		handler.placeAt(ProgressManager.posX.getAsInteger().intValue(),
				ProgressManager.posY.getAsInteger().intValue(), ProgressManager.posZ.getAsInteger().intValue(),
				ProgressManager.directionBox.getSelectedIndex(), flatten.isSelected());
	}
}

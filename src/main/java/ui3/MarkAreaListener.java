/*
 * Button listener that passes its blueprint, the selected direction index and the three position
 * fields from ProgressManager to FrameBuilder.buildFrame.
 */
package ui3;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.blockstate.Blueprint;
import builder.FrameBuilder;

final class MarkAreaListener implements ActionListener {

	final Blueprint handler;

	MarkAreaListener(final Blueprint str) {
		handler = str;
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		// The fields are read when clicked, so edits made after the form was built are used.
		FrameBuilder.buildFrame(handler, ProgressManager.directionBox.getSelectedIndex(),
				ProgressManager.posX.getAsInteger().intValue(), ProgressManager.posY.getAsInteger().intValue(), ProgressManager.posZ
						.getAsInteger().intValue());
	}
}

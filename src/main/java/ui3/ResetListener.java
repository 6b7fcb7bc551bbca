/*
 * Action listener that restores every setting through Settings.resetAll whenever its action fires.
 */
package ui3;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import settings.Settings;

final class ResetListener implements ActionListener {
	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		Settings.resetAll();
	}
}

/*
 * Action listener that disposes the UpdateDialog it was built with; that dialog uses it for its
 * cancel button.
 */
package ui3;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DisposeListener implements ActionListener {

	final UpdateDialog owner;

	DisposeListener(UpdateDialog owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.dispose();
	}

}

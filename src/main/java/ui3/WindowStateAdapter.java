package ui3;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowStateAdapter extends WindowAdapter {

	final MainFrame owner;

	WindowStateAdapter(MainFrame owner) {
		this.owner = owner;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.WindowAdapter#windowClosing(java.awt.event.WindowEvent)
	 */
	@Override
	public void windowClosing(WindowEvent e) {
		// Closing fires on a close request and closed after dispose; resetting on both keeps
		// MainFrame.created false whichever way the window ends.
		MainFrame.created = false;
	}

	@Override
	public void windowClosed(WindowEvent e) {
		MainFrame.created = false;
	}

}

/*
 * Action that switches the main frame to page 10.
 */
package ui3;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowFilterPageListener implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent event) {
		MainFrame.selectPage(10);
	}
}

/*
 * Puts the tab marker as a 5-pixel strip at the left of tab index, inset 3 pixels top and bottom,
 * and then shows that page.
 */
package ui3;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TabSelectListener implements ActionListener
{
	private int index;

	TabSelectListener(final int index)
	{
		this.index=index;
	}

	@Override
	public void actionPerformed(final ActionEvent arg0)
	{
		MainFrame.tabMarker.setBounds(0, MainFrame.tabButtons[index].getY()+3, 5, MainFrame.tabButtons[index].getHeight()-6);
		MainFrame.selectPage(index);
	}
}

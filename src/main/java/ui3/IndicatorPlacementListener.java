/*
 * Moves the menu marker to a 3-pixel bar just below menu button index, inset 5 pixels on each
 * side. For example, a button at x 100 that is 80 wide gives a bar at x 105 that is 70 wide.
 */
package ui3;

import app.ui.LabelButton;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IndicatorPlacementListener implements ActionListener
{
	private int index;

	IndicatorPlacementListener(final int index)
	{
		this.index=index;
	}

	@Override
	public void actionPerformed(final ActionEvent arg0)
	{
		final LabelButton button=MainFrame.menuButtons[index];
		MainFrame.menuMarker.setBounds(button.getX()+5, button.getY()+button.getHeight()+5, button.getWidth()-10, 3);
	}
}

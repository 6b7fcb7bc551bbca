/*
 * Passes any action on its text label to MainFrame.onSearchTyped, together with that label.
 */
package ui3;

import app.ui.TextLabel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NewSearchActionListener implements ActionListener
{
	final TextLabel component;

	NewSearchActionListener(final TextLabel component)
	{
		this.component=component;
	}

	@Override
	public void actionPerformed(final ActionEvent e)
	{
		MainFrame.onSearchTyped(component);
	}
}

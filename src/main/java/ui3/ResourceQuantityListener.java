/*
 * Writes each new slider value into the integer setting "resQuan".
 */
package ui3;

import app.ui.AutoSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import settings.Settings;

final class ResourceQuantityListener implements ChangeListener
{
	final AutoSlider spinner;

	ResourceQuantityListener(final AutoSlider spinner)
	{
		this.spinner=spinner;
	}

	@Override
	public void stateChanged(final ChangeEvent e)
	{
		Settings.setInt("resQuan", spinner.getValue());
	}
}

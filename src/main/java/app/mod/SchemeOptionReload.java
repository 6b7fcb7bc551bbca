/*
 * Listener for the ColorScheme setting that reloads the theme each time that setting changes.
 */
package app.mod;

import app.theme.Theme;

import settings.Setting;
import settings.SettingListener;

final class SchemeOptionReload extends SettingListener {
	/* (non-Javadoc)
	 * @see settings.SettingListener#onChanged(settings.Setting)
	 */
	@Override
	public void onChanged(Setting setting) {
		Theme.reload();
	}
}

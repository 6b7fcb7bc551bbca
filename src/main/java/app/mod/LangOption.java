/*
 * Listener registered for changes to the lang setting; its change handler does nothing.
 */
package app.mod;

import settings.Setting;
import settings.SettingListener;

final class LangOption extends SettingListener {
	/* (non-Javadoc)
	 * @see settings.SettingListener#onChanged(settings.Setting)
	 */
	@Override
	public void onChanged(Setting setting) {
	}
}

/*
 * Icon theme that makes icons load from the mod's GUI texture folder.
 */
package app.mod;

import app.theme.DefaultIconTheme;

final class GuiTextureLocation extends DefaultIconTheme {
	/* (non-Javadoc)
	 * @see app.theme.DefaultIconTheme#iconFolder()
	 */
	@Override
	public String iconFolder() {
		return ModConstants.GUI_TEXTURE_DIR;
	}
}

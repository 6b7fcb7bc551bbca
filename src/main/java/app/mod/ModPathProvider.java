package app.mod;

import app.theme.DefaultUiDefaults;

/**
 * Specialized provider for minecraft module.
 * 
 */
final class ModPathProvider extends DefaultUiDefaults {
	/* (non-Javadoc)
	 * @see app.theme.DefaultUiDefaults#hintText()
	 */
	@Override
	public String hintText() {
		// OS type 1 gives "minecraft/mods/ism-2/", any other ".minecraft/mods/ism-2/"; both are
		// relative paths.
		return (minWidth() == 1 ? "" : ".") + "minecraft/mods/ism-2/";
	}

	/* (non-Javadoc)
	 * @see app.theme.DefaultUiDefaults#defaultText()
	 */
	@Override
	public String defaultText() {
		return ModConstants.ASSETS_DIR;
	}
}

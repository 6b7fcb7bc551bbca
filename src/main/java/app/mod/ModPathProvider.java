package app.mod;

import app.theme.DefaultUiDefaults;

/**
 * Specialized provider for minecraft module.
 * 
 */
final class ModPathProvider extends DefaultUiDefaults {
	/* (non-Javadoc)
	 * @see app.theme.DefaultUiDefaults#getModPath()
	 */
	@Override
	public String getModPath() {
		// OS type 1 gives "minecraft/mods/ism-2/", any other ".minecraft/mods/ism-2/"; both are
		// relative paths.
		return (getOsType() == 1 ? "" : ".") + "minecraft/mods/ism-2/";
	}

	/* (non-Javadoc)
	 * @see app.theme.DefaultUiDefaults#getAssetsPath()
	 */
	@Override
	public String getAssetsPath() {
		return ModConstants.ASSETS_DIR;
	}
}

package app.mod;

import app.theme.DefaultUiDefaults;

/**
 * Specialized provider for minecraft module.
 * 
 */
final class ModPathProvider extends DefaultUiDefaults {
	/* (non-Javadoc)
	 * @see app.theme.DefaultUiDefaults#dataFolderName()
	 */
	@Override
	public String dataFolderName() {
		// OS type 1 gives "minecraft/mods/ism-2/", any other ".minecraft/mods/ism-2/"; both are
		// relative paths.
		return (osType() == 1 ? "" : ".") + "minecraft/mods/ism-2/";
	}

	/* (non-Javadoc)
	 * @see app.theme.DefaultUiDefaults#assetsPath()
	 */
	@Override
	public String assetsPath() {
		return ModConstants.ASSETS_DIR;
	}
}

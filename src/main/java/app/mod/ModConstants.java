package app.mod;

/**
 * Collection of constants used over the whole mod.
 */
public interface ModConstants {

	//<editor-fold defaultstate="collapsed" desc="fields">

	/**
	 * location of the resources folder inside the jar
	 */
	String ASSETS_DIR = "/assets/ism/";
	/**
	 * Resolves to "/assets/ism/lang/"; GUI_TEXTURE_DIR likewise to "/assets/ism/textures/gui/".
	 */
	String LANG_DIR = ASSETS_DIR + "lang/";
	String GUI_TEXTURE_DIR = ASSETS_DIR + "textures/gui/";

	/**
	 * Platform dependent, read once when the interface is initialized.
	 */
	String LINE_SEPARATOR = System.getProperty("line.separator");

	String SCHEMATIC_MEDIA_URL = "https://s3.amazonaws.com/static.planetminecraft.com/files/resource_media/schematic/";

	/**
	 * path to all the structures relative from the mod location
	 */
	String STRUCTURES_DIR = "structures/";

	/**
	 * ISM intern structure-extension
	 */
	String STR_EXTENSION = ".str";
	/**
	 * structure-extension used in schematic files
	 */
	String SCHEMATIC_EXTENSION = ".schematic";
	/**
	 * Extensions include the dot, as endsWith and replace elsewhere expect.
	 */
	String ZIP_EXTENSION = ".zip";
	String Z_EXTENSION = ".z";

	//</editor-fold>

	//<editor-fold defaultstate="collapsed" desc="flags">

	boolean FLAG_ENABLED = true;

	//</editor-fold>

}

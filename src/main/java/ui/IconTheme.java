package ui;

import java.awt.image.BufferedImage;

import javax.swing.Icon;

import app.theme.Themed;

/**
 * Icons and images used by the user interface.
 */
public abstract class IconTheme implements Themed
{
	/** Base path for icons */
	public static final String ICON_PATH = "/org/example/icons/";

	/**
	 * Unlike ICON_PATH, the folder is chosen by each theme.
	 */
	public abstract String iconFolder();

	public abstract BufferedImage logoImage();

	public abstract Icon closeIcon();

	public abstract Icon minimizeIcon();

	public abstract Icon maximizeIcon();

	public abstract Icon saveIcon();

	public abstract Icon openIcon();

	public abstract Icon deleteIcon();

	public abstract Icon addIcon();

	public abstract Icon editIcon();

	public abstract Icon searchIcon();

	public abstract Icon settingsIcon();

	public abstract Icon refreshIcon();

	public abstract Icon warningIcon();

	public abstract Icon errorIcon();

	public abstract Icon infoIcon();

	public abstract BufferedImage appImage();
}

/*
 * Declares the images and icons a theme must supply: a logo, an arrow image, and icons for radio
 * buttons and check boxes in their plain, selected, pressed, rollover and disabled states. All
 * getters are abstract; ICON_PATH is the only concrete value, a shared base path for icons.
 */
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

	public abstract String iconFolder();

	public abstract BufferedImage logoImage();

	public abstract Icon radioIcon();

	public abstract Icon selectedPressedIcon();

	public abstract Icon unselectedPressedIcon();

	public abstract Icon radioSelectedIcon();

	public abstract Icon radioRolloverIcon();

	public abstract Icon radioDisabledIcon();

	public abstract Icon radioDisabledSelectedIcon();

	public abstract Icon checkIcon();

	public abstract Icon checkSelectedPressedIcon();

	public abstract Icon checkPressedIcon();

	public abstract Icon checkSelectedIcon();

	public abstract Icon checkRolloverIcon();

	public abstract Icon checkDisabledIcon();

	public abstract Icon checkDisabledSelectedIcon();

	public abstract BufferedImage arrowImage();
}

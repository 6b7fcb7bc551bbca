/*
 * Declares the values a theme supplies beyond colors, fonts and icons: borders, a preferred size
 * and height and width limits, spacing, files and folder names, a highlight painter and a scale
 * factor. It also declares four lifecycle methods that install, uninstall, refresh and reset these
 * defaults.
 */
package ui;

import java.awt.Dimension;
import java.io.File;

import javax.swing.border.Border;
import javax.swing.text.Highlighter;

import app.theme.Themed;

/**
 * Borders, sizes, files and other values used by the user interface.
 */
public abstract class UiDefaults implements Themed
{
	public abstract void installDefaults();

	public abstract void uninstallDefaults();

	public abstract void refreshDefaults ();

	public abstract void resetDefaults ();

	public abstract Border defaultBorder();

	public abstract Border emptyBorder();

	public abstract Border lineBorder();

	public abstract Border roundedBorder();

	public abstract Border dividerBorder();

	public abstract Border highlightBorder();

	public abstract Border errorBorder();

	public abstract Dimension preferredSize();

	public abstract File configFile();

	public abstract File logFile();

	public abstract Highlighter.HighlightPainter highlightPainter();

	public abstract String groupSeparator();

	public abstract String dataFolderName();

	public abstract String dataFolder();

	public abstract String assetsPath();

	public abstract float scaleFactor();

	public abstract int popupGap();

	public abstract int osType();

	public abstract int minHeight();

	public abstract int maxWidth();

	public abstract int maxHeight();

	public abstract int gap();

	public abstract int padding();

	public abstract int margin();

	/**
	 * defaultGap returns a short, unlike gap, which returns an int.
	 */
	public abstract short defaultGap();
}

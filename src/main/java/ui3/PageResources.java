package ui3;

import java.awt.Cursor;
import java.awt.Font;
import java.io.FilenameFilter;

import javax.swing.Icon;

import app.theme.Theme;
import ui.FontTheme;

/**
 * Fonts, cursor, placeholder and file filter shared by the pages and cards.
 */
public interface PageResources {

	/** Link font while the mouse is over the link */
	Font HOVER_FONT = FontTheme.underlinedFont(Theme.getLinkFont());

	/**
	 * It is computed once, on first use of this interface, and never changes afterwards.
	 */
	Font TITLE_FONT = FontTheme.defaultStyledFont(20, Font.BOLD);

	/**
	 * Predefined cursors are shared instances, so one constant serves every component.
	 */
	Cursor HAND_CURSOR = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);

	/** Shown in a 256x150 thumbnail button until the thumbnail is loaded */
	Icon THUMBNAIL_PLACEHOLDER = Images.placeholder;

	/** Picks the structure files of the local structure folder */
	FilenameFilter SCHEMATIC_FILTER = new SchematicFilter();

}

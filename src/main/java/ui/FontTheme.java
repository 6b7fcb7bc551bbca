package ui;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.font.TextAttribute;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTextArea;

import app.theme.Theme;
import app.theme.Themed;

/**
 * Fonts used by the user interface, plus helpers for creating fonts.
 */
public abstract class FontTheme implements Themed
{
	/** Plain font style */
	public static final int PLAIN = Font.PLAIN;
	/** Bold font style */
	public static final int BOLD = Font.BOLD;
	/** Italic font style */
	public static final int ITALIC = Font.ITALIC;
	/** Bold italic font style */
	public static final int BOLD_ITALIC = Font.BOLD | Font.ITALIC;

	public abstract String familyName();

	public abstract Font titleFont();

	public abstract Font headingFont();

	public abstract Font bodyFont();

	public abstract Font smallFont();

	public abstract Font monospaceFont();

	public abstract Font labelFont();

	public abstract Font buttonFont();

	public abstract Font tooltipFont();

	public abstract Font menuFont();

	public abstract Font tableFont();

	public abstract Font editorFont();

	public abstract Font codeFont();

	/**
	 * Create a new font with the given size (plain style).
	 *
	 * @param size the font size
	 * @return new font with default family
	 */
	public static Font defaultFont(int size)
	{
		// The family comes from Theme.defaultFamily on every call, so fonts made earlier keep the
		// family that was current then.
		return new Font(Theme.defaultFamily(), Font.PLAIN, size);
	}

	/**
	 * Create a new font with the given name and size (plain style).
	 *
	 * @param name the font family name
	 * @param size the font size
	 * @return new font with specified family
	 */
	public static Font namedFont(String name, int size)
	{
		return new Font(name, Font.PLAIN, size);
	}

	/**
	 * Create a new font with the given size and style using default family.
	 *
	 * @param size  the font size
	 * @param style the font style (use PLAIN, BOLD, ITALIC, etc.)
	 * @return new font with default family and specified style
	 */
	public static Font defaultStyledFont(int size, int style)
	{
		// Argument order differs from the Font constructor: this takes size before style, Font
		// takes style before size.
		return new Font(Theme.defaultFamily(), style, size);
	}

	/**
	 * Create a new font with given name, size and style.
	 *
	 * @param name  the font family name
	 * @param size  the font size
	 * @param style the font style (use PLAIN, BOLD, ITALIC, etc.)
	 * @return new font with specified properties
	 */
	public static Font namedStyledFont(String name, int size, int style)
	{
		return new Font(name, style, size);
	}

	/**
	 * Create a new font based on an existing font with a different style.
	 *
	 * @param font  the base font
	 * @param style the new style (use PLAIN, BOLD, ITALIC, etc.)
	 * @return new derived font
	 */
	public static Font deriveFont(Font font, int style)
	{
		// Only name and size are carried over, so attributes beyond those, such as underline, are
		// dropped from the result.
		return new Font(font.getName(), style, font.getSize());
	}

	/**
	 * Create an underlined version of a font.
	 *
	 * @param font the base font
	 * @return new underlined font
	 */
	public static Font underlinedFont(Font font)
	{
		// Passing the whole base font under TextAttribute.FONT keeps its family, style and size,
		// so only the underline is added.
		Map<TextAttribute, Object> fontAttributes = new HashMap<>();
		fontAttributes.put(TextAttribute.FONT, font);
		fontAttributes.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
		return Font.getFont (fontAttributes);
	}

	/**
	 * Get font metrics for a given font.
	 *
	 * @param font the font
	 * @return FontMetrics for the font
	 */
	public static FontMetrics fontMetrics(Font font)
	{
		// A throwaway text area supplies the metrics, so this works before any component is shown.
		return new JTextArea().getFontMetrics(font);
	}
}

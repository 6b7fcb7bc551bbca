/*
 * Font theme built on FontTheme's defaultFont and defaultStyledFont helpers. Each getter names a
 * point size, from 13 for codeFont up to 17, and optionally a bold or italic style. familyName()
 * gives SansSerif, a logical family that every Java runtime maps to an installed font.
 */
package app.theme;

import java.awt.Font;

import ui.FontTheme;

public class DefaultFontTheme extends FontTheme {

    @Override
    public String familyName() { return "SansSerif"; }
    @Override
    public Font titleFont() { return defaultFont(17); }
    /**
     * headingFont and tableFont are bold at 17 points, and labelFont is italic at 16; every other
     * font here is plain.
     */
    @Override
    public Font headingFont() { return defaultStyledFont(17, Font.BOLD); }
    @Override
    public Font bodyFont() { return defaultFont(15); }
    @Override
    public Font smallFont() { return defaultFont(16); }
    @Override
    public Font monospaceFont() { return defaultFont(16); }
    @Override
    public Font labelFont() { return defaultStyledFont(16, Font.ITALIC); }
    @Override
    public Font buttonFont() { return defaultFont(15); }
    @Override
    public Font tooltipFont() { return defaultFont(15); }
    @Override
    public Font menuFont() { return defaultFont(15); }
    @Override
    public Font tableFont() { return defaultStyledFont(17, Font.BOLD); }
    @Override
    public Font editorFont() { return defaultFont(15); }
    @Override
    public Font codeFont() { return defaultFont(13); }
    @Override public String getName() { return "def-fonts"; }
}

/*
 * Dark color theme. Each ColorTheme getter returns one of four things: a newly built Color, the
 * shared Color.BLACK constant, null, or another getter's result. Through that forwarding,
 * footerColor() also supplies the tooltip text and panel border; focusBorder() supplies the
 * scrollbar track, input border and caret; and primaryBackground() supplies the panel and input
 * backgrounds. gridLine() returns null, and menuBackground() returns null through it, so callers
 * of either must accept null.
 */
package app.theme;

import java.awt.Color;

import ui.ColorTheme;

public class DarkVaderTheme extends ColorTheme {
    @Override public String getName() { return "DarkVader"; }
    @Override
    public Color primaryBackground() { return new Color(255, 100, 0); }
    @Override
    public Color secondaryBackground() { return new Color(25, 25, 25); }
    @Override
    public Color borderColor() { return new Color(75, 75, 75); }
    @Override
    public Color highlightColor() { return new Color(14, 14, 14); }
    @Override
    public Color shadowColor() { return new Color(240, 240, 240); }
    /**
     * The text color is white with alpha 100 of 255, about 39 percent opaque. Disabled text uses
     * alpha 175, about 69 percent.
     */
    @Override
    public Color textColor() { return new Color(255, 255, 255, 100); }
    @Override
    public Color disabledTextColor() { return new Color(255, 255, 255, 175); }
    @Override
    public Color selectionColor() { return new Color(17, 17, 17); }
    @Override
    public Color selectionTextColor() { return new Color(185, 185, 185); }
    @Override
    public Color errorColor() { return new Color(55, 55, 55); }
    @Override
    public Color warningColor() { return new Color(55, 55, 55); }
    @Override
    public Color successColor() { return new Color(65, 65, 65); }
    @Override
    public Color linkColor() { return new Color(40, 40, 40); }
    @Override
    public Color headerColor() { return new Color(75, 75, 75); }
    @Override
    public Color footerColor() { return new Color(185, 185, 185); }
    @Override
    public Color tooltipBackground() { return new Color(55, 55, 55); }
    /**
     * Because this forwards to footerColor(), tooltip text, panel border and footer all share
     * (185,185,185).
     */
    @Override
    public Color tooltipText() { return footerColor(); }
    @Override
    public Color panelBackground() { return primaryBackground(); }
    @Override
    public Color panelBorder() { return footerColor(); }
    @Override
    public Color scrollbarThumb() { return new Color(75, 75, 75); }
    /**
     * scrollbarTrack, inputBorder and caretColor all return focusBorder(), which is (185,185,185)
     * here.
     */
    @Override
    public Color scrollbarTrack() { return focusBorder(); }
    /**
     * This always yields null, because gridLine() returns null.
     */
    @Override
    public Color menuBackground() { return gridLine(); }
    @Override
    public Color menuText() { return new Color(40, 40, 40); }
    @Override
    public Color menuSelection() { return new Color(60, 60, 60); }
    @Override
    public Color toolbarBackground() { return new Color(185, 185, 185); }
    @Override
    public Color toolbarText() { return new Color(135, 135, 135); }
    /**
     * iconTint is the only non-gray color in this theme apart from primaryBackground.
     */
    @Override
    public Color iconTint() { return new Color(140, 0, 0); }
    @Override
    public Color focusBorder() { return new Color(185, 185, 185); }
    @Override
    public Color inputBackground() { return primaryBackground(); }
    @Override
    public Color inputText() { return new Color(40, 40, 40); }
    @Override
    public Color inputBorder() { return focusBorder(); }
    @Override
    public Color caretColor() { return focusBorder(); }
    @Override
    public Color gridLine() { return null; }
    @Override
    public Color tableHeaderBackground() { return new Color(55, 55, 55); }
    @Override
    public Color tableRowAlternate() { return new Color(45, 45, 45); }
    @Override
    public Color tableSelection() { return new Color(155, 155, 155); }
    @Override
    public Color chartAxis() { return new Color(235, 235, 235); }
    @Override
    public Color chartGrid() { return new Color(66, 66, 66); }
    @Override
    public Color chartSeries1() { return new Color(255, 255, 255); }
    @Override
    public Color chartSeries2() { return new Color(220, 220, 220); }
    @Override
    public Color chartSeries3() { return new Color(185, 185, 185); }
    @Override
    public Color chartSeries4() { return new Color(100, 100, 100); }
    /**
     * Color.BLACK is a shared immutable constant, unlike the new Color objects the other fixed
     * getters create on each call.
     */
    @Override
    public Color progressFill() { return Color.BLACK; }
    @Override
    public Color progressTrack() { return new Color(200, 200, 200); }
    @Override
    public Color sliderThumb() { return new Color(45, 45, 45); }
    @Override
    public Color sliderTrack() { return new Color(120, 120, 120); }
    @Override
    public Color spinnerArrow() { return new Color(75, 75, 75); }
    @Override
    public Color checkMark() { return new Color(200, 200, 200); }
    @Override
    public Color radioDot() { return new Color(55, 55, 55); }
    @Override
    public Color titleBarBackground() { return new Color(220, 220, 220); }
    @Override
    public Color titleBarText() { return new Color(80, 80, 80); }
}

/*
 * Light color theme with the same structure as the dark one: fixed colors, Color.BLACK, null, or
 * forwards to other getters. primaryBackground() also supplies the panel, input, table header and
 * table selection colors. Seven getters yield null: gridLine, menuBackground through it, and
 * spinnerArrow, checkMark, radioDot, titleBarBackground and titleBarText.
 */
package app.theme;

import java.awt.Color;

import ui.ColorTheme;

public class LightSaberTheme extends ColorTheme {
    @Override public String getName() { return "LightSaber"; }
    @Override
    public Color primaryBackground() { return new Color(255, 100, 0); }
    @Override
    public Color secondaryBackground() { return new Color(249, 249, 249); }
    @Override
    public Color borderColor() { return new Color(180, 180, 180); }
    @Override
    public Color highlightColor() { return new Color(241, 241, 241); }
    @Override
    public Color shadowColor() { return new Color(15, 15, 15); }
    /**
     * Text is black with alpha 100 of 255, about 39 percent opaque. Disabled text uses alpha 175.
     */
    @Override
    public Color textColor() { return new Color(0, 0, 0, 100); }
    @Override
    public Color disabledTextColor() { return new Color(0, 0, 0, 175); }
    @Override
    public Color selectionColor() { return new Color(230, 230, 230); }
    @Override
    public Color selectionTextColor() { return new Color(55, 55, 55); }
    @Override
    public Color errorColor() { return new Color(200, 200, 200); }
    @Override
    public Color warningColor() { return new Color(160, 160, 160); }
    @Override
    public Color successColor() { return new Color(190, 190, 190); }
    @Override
    public Color linkColor() { return new Color(215, 215, 215); }
    @Override
    public Color headerColor() { return new Color(180, 180, 180); }
    @Override
    public Color footerColor() { return new Color(60, 60, 60); }
    @Override
    public Color tooltipBackground() { return new Color(200, 200, 200); }
    /**
     * Tooltip text and panel border both follow footerColor(), which is (60,60,60) here.
     */
    @Override
    public Color tooltipText() { return footerColor(); }
    @Override
    public Color panelBackground() { return primaryBackground(); }
    @Override
    public Color panelBorder() { return footerColor(); }
    @Override
    public Color scrollbarThumb() { return new Color(180, 180, 180); }
    /**
     * scrollbarTrack, inputBorder and caretColor all return focusBorder(), which is (50,50,50)
     * here.
     */
    @Override
    public Color scrollbarTrack() { return focusBorder(); }
    @Override
    public Color menuBackground() { return gridLine(); }
    @Override
    public Color menuText() { return new Color(60, 60, 60); }
    @Override
    public Color menuSelection() { return new Color(85, 85, 85); }
    @Override
    public Color toolbarBackground() { return new Color(200, 200, 200); }
    @Override
    public Color toolbarText() { return new Color(150, 150, 150); }
    @Override
    public Color iconTint() { return new Color(140, 0, 0); }
    @Override
    public Color focusBorder() { return new Color(50, 50, 50); }
    @Override
    public Color inputBackground() { return primaryBackground(); }
    @Override
    public Color inputText() { return new Color(200, 200, 200); }
    @Override
    public Color inputBorder() { return focusBorder(); }
    @Override
    public Color caretColor() { return focusBorder(); }
    @Override
    public Color gridLine() { return null; }
    /**
     * The table header and table selection both reuse the primary background (255,100,0).
     */
    @Override
    public Color tableHeaderBackground() { return primaryBackground(); }
    @Override
    public Color tableRowAlternate() { return Color.BLACK; }
    @Override
    public Color tableSelection() { return primaryBackground(); }
    @Override
    public Color chartAxis() { return new Color(55, 55, 55); }
    @Override
    public Color chartGrid() { return new Color(189, 189, 189); }
    @Override
    public Color chartSeries1() { return new Color(35, 35, 35); }
    @Override
    public Color chartSeries2() { return new Color(70, 70, 70); }
    @Override
    public Color chartSeries3() { return new Color(105, 105, 105); }
    @Override
    public Color chartSeries4() { return new Color(140, 140, 140); }
    @Override
    public Color progressFill() { return Color.BLACK; }
    @Override
    public Color progressTrack() { return new Color(45, 45, 45); }
    @Override
    public Color sliderThumb() { return new Color(255, 255, 255); }
    @Override
    public Color sliderTrack() { return new Color(120, 120, 120); }
    /**
     * These getters return null, so anything painting spinner arrows, check marks, radio dots or
     * title bars from this theme must accept null.
     */
    @Override
    public Color spinnerArrow() { return null; }
    @Override
    public Color checkMark() { return null; }
    @Override
    public Color radioDot() { return null; }
    @Override
    public Color titleBarBackground() { return null; }
    @Override
    public Color titleBarText() { return null; }
}

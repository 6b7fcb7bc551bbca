/*
 * Declares the colors a theme implementation must supply, grouped by area: general backgrounds,
 * borders and text, selection, status and link colors, headers and footers, tooltips, panels,
 * scrollbars, menus, toolbars, input fields, grids and tables, charts, progress bars, sliders,
 * spinners, check marks, radio dots and title bars. It holds no values itself; every getter is
 * abstract, so a concrete theme must implement all of them before it can be created.
 */
package ui;

import java.awt.Color;

import app.theme.Themed;

/**
 * Colors used by the user interface.
 */
public abstract class ColorTheme implements Themed
{
	public abstract Color primaryBackground();

	public abstract Color secondaryBackground();

	public abstract Color borderColor();

	public abstract Color highlightColor();

	public abstract Color shadowColor();

	public abstract Color textColor();

	public abstract Color disabledTextColor();

	public abstract Color selectionColor();

	public abstract Color selectionTextColor();

	public abstract Color errorColor();

	public abstract Color warningColor();

	public abstract Color successColor();

	public abstract Color linkColor();

	public abstract Color headerColor();

	public abstract Color footerColor();

	public abstract Color tooltipBackground();

	public abstract Color tooltipText();

	public abstract Color panelBackground();

	public abstract Color panelBorder();

	public abstract Color scrollbarThumb();

	public abstract Color scrollbarTrack();

	public abstract Color menuBackground();

	public abstract Color menuText();

	public abstract Color menuSelection();

	public abstract Color toolbarBackground();

	public abstract Color toolbarText();

	public abstract Color iconTint();

	public abstract Color inputBackground();

	public abstract Color inputText();

	public abstract Color inputBorder();

	public abstract Color caretColor();

	public abstract Color focusBorder();

	public abstract Color gridLine();

	public abstract Color tableHeaderBackground();

	public abstract Color tableRowAlternate();

	public abstract Color tableSelection();

	public abstract Color chartAxis();

	public abstract Color chartGrid();

	/**
	 * Chart series colors are fixed at four separate getters, numbered from 1.
	 */
	public abstract Color chartSeries1();

	public abstract Color chartSeries2();

	public abstract Color chartSeries3();

	public abstract Color chartSeries4();

	public abstract Color progressFill();

	public abstract Color progressTrack();

	public abstract Color sliderThumb();

	public abstract Color sliderTrack();

	public abstract Color spinnerArrow();

	public abstract Color checkMark();

	public abstract Color radioDot();

	public abstract Color titleBarBackground();

	public abstract Color titleBarText();
}

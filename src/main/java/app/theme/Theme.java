/*
 * Serves one process-wide theme through static accessors: colours come from whichever ColorTheme
 * is current, fonts and the styler from fixed instances, and icons and ui defaults from instances
 * that setters can swap. apply() installs the defaults before any settings exist. reload() later
 * picks the scheme by the "ColorScheme" setting and reinstalls the defaults. Many accessors are
 * aliases that read the same scheme or defaults value, so their answers always change together
 * when that value or the current scheme changes.
 */
package app.theme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.border.Border;
import javax.swing.text.Highlighter;
import javax.swing.text.JTextComponent;

import app.locale.TooltipComponent;
import app.swing.StyledLabel;
import app.swing2.Registry;
import app.swing2.SwingUtils;
import app.swing2.Widget;
import settings.Setting;
import settings.SettingKeys;
import settings.Settings;
import ui.UiDefaults;
import ui.ColorTheme;
import ui.FontTheme;
import ui.IconTheme;
import ui.UiBuilder;
import ui2.BaseFrame;
import ui2.InternalWindow;

/**
 * Static access to the current theme: the colour scheme picked by the "ColorScheme" setting, the
 * fonts, the icons, the ui defaults (borders, sizes, paths) and the styler that applies them.
 */
public class Theme {

  /**
   * The first entry is the scheme in use until reload() runs; if two entries share a name, the
   * later one wins, because the loop in reload() does not stop at a match.
   */
  private static final ColorTheme[] COLOR_THEMES = { new DarkVaderTheme(), new LightSaberTheme() };

  /**
   * Never reassigned, so every apply and style call below goes through this one instance.
   */
  private static final UiBuilder styler = new ComponentStyler();
  /**
   * Only reload() reassigns this, so any colour read before reload() comes from the first array
   * entry.
   */
  private static ColorTheme colors = COLOR_THEMES[0];
  /**
   * Final and untouched by reload(), so every font accessor keeps returning values from this one
   * instance.
   */
  private static final FontTheme fonts = new DefaultFontTheme();
  /**
   * Replaced by setIconTheme; getThemeSetting reads its name only on the first call, so a later
   * swap leaves that setting's default unchanged.
   */
  private static IconTheme icons = new DefaultIconTheme();
  /**
   * Replaced by setUiDefaults; apply() and reload() install whichever instance is set when they
   * run, so swap it before calling them.
   */
  private static UiDefaults uiDefaults = new DefaultUiDefaults();

  // widgets that re-apply the colours on reload; held weakly, so dropped widgets are not kept
  private static final Set<Widget> widgets = Collections.newSetFromMap(new WeakHashMap<Widget, Boolean>());
  /**
   * Created by the first getThemeSetting call and reused after that.
   */
  private static Setting themeSetting;

  // === LIFECYCLE ========== //

  public static void setIconTheme(IconTheme iconTheme) { icons = iconTheme; }

  public static void setUiDefaults(UiDefaults defaults) { uiDefaults = defaults; }

  /**
   * Installs the UIManager defaults; runs before the settings exist, so the default scheme is used.
   */
  public static void apply() {
    installDefaults();
    SwingUtils.initOffsets();
  }

  /**
   * Picks the colour scheme named by the "ColorScheme" setting and re-themes the open windows.
   */
  public static void reload() {
    // A null or unknown name matches no entry, so the current scheme stays. For example, a name
    // equal to the second entry's getName() selects that entry.
    String name = Settings.getString("ColorScheme");
    for (ColorTheme theme : COLOR_THEMES) {
      if (theme.getName().equals(name)) colors = theme;
    }
    // Runs after colors is set, so any default that reads the colour accessors sees the new
    // scheme.
    installDefaults();
    // Only widgets that are still referenced elsewhere are visited, because the set holds its
    // widgets weakly.
    for (Widget widget : widgets) widget.close();
    for (BaseFrame frame : Registry.getEntries()) {
      frame.close();
      frame.repaint();
    }
  }

  /**
   * Runs the four ui defaults steps in a fixed order: install, uninstall, refresh, reset. apply()
   * and reload() both call this, so they perform the same sequence.
   */
  private static void installDefaults() {
    uiDefaults.installDefaults();
    uiDefaults.uninstallDefaults();
    uiDefaults.refreshDefaults();
    uiDefaults.resetDefaults();
  }

  /**
   * A widget added twice keeps one entry, and a widget that is no longer referenced elsewhere
   * drops out without any call to remove it.
   */
  public static void register(Widget widget) { widgets.add(widget); }

  /**
   * The setting naming the theme in use; made once, registered by the caller.
   */
  public static Setting getThemeSetting() {
    // The first call fixes the setting's default to the current icon theme's name; later calls
    // return the same object.
    if (themeSetting == null) themeSetting = new Setting(SettingKeys.TYPE_TEXT, "Theme", icons.getName());
    return themeSetting;
  }

  // === STYLING ========== //

  public static void apply(JFrame frame) { styler.styleFrame(frame); }
  public static void apply(InternalWindow window) { styler.styleElement(window); }
  public static void apply(StyledLabel label) { styler.applyTheme(label); }
  public static void apply(JTextComponent text) {
    styler.styleTextComponent(text);
    styler.styleTextSelection(text);
  }
  /**
   * JCheckBox and JRadioButton are both JToggleButtons, so passing them to apply() picks this
   * overload rather than styleCheckBox or styleRadioButton.
   */
  public static void apply(JToggleButton toggle) { styler.styleToggleButton(toggle); }
  public static void applyIcon(JToggleButton toggle, Icon icon) { styler.styleIconToggle(toggle, icon); }
  public static void applyStyle(JButton button) { styler.styleButton(button); }
  public static void applyStyle(JButton button, Icon icon) { styler.styleIconButton(button, icon); }
  public static void applyStyle(JComboBox comboBox) { styler.styleComboBox(comboBox); }
  public static void applyStyle(JTextField field) { styler.styleTextField(field); }
  /**
   * An editor pane passed to apply() takes the JTextComponent path instead, since this method and
   * that overload are the only ones that accept it.
   */
  public static void applyStyle(JEditorPane pane) { styler.styleEditorPane(pane); }
  public static void applyTheme(JScrollPane pane) { styler.styleScrollPane(pane); }
  public static void styleCheckBox(JCheckBox checkBox) { styler.styleCheckBox(checkBox); }
  public static void styleRadioButton(JRadioButton radio) { styler.styleRadioButton(radio); }
  public static void styleSlider(JSlider slider) { styler.styleSlider(slider); }
  public static void styleSpinner(JSpinner spinner) { styler.styleSpinner(spinner); }
  public static void styleProgressBar(JProgressBar bar) { styler.styleProgressBar(bar); }
  public static Point tooltipLocation(TooltipComponent component) { return styler.computeLocation(component); }

  // === COLOURS ========== //

  // accent
  public static Color accentColor() { return colors.primaryBackground(); }
  /**
   * Reads the same value as accentColor, so the accent and the selected tint are equal in every
   * scheme.
   */
  public static Color selectedTint() { return colors.primaryBackground(); }

  // main background
  public static Color backgroundColor() { return colors.secondaryBackground(); }
  /**
   * This accessor and the six below it return the same secondaryBackground as backgroundColor;
   * pointing one of them elsewhere separates it from the rest.
   */
  public static Color getBackground() { return colors.secondaryBackground(); }
  public static Color getBackgroundColor() { return colors.secondaryBackground(); }
  public static Color defaultBackground() { return colors.secondaryBackground(); }
  public static Color frameBackground() { return colors.secondaryBackground(); }
  public static Color current() { return colors.secondaryBackground(); }
  public static Color getDefault() { return colors.secondaryBackground(); }
  public static Color getContentColor() { return colors.secondaryBackground(); }

  // panels
  public static Color panelColor() { return colors.panelBackground(); }
  /**
   * frameColor reads the panel background, while frameBackground above reads secondaryBackground.
   */
  public static Color getPanelColor() { return colors.panelBackground(); }
  public static Color frameColor() { return colors.panelBackground(); }

  // main text
  public static Color foreground() { return colors.shadowColor(); }
  /**
   * Every main text accessor from here through arrowTint reads the scheme's shadowColor, so that
   * one scheme value sets all of them.
   */
  public static Color getForeground() { return colors.shadowColor(); }
  public static Color textForeground() { return colors.shadowColor(); }
  public static Color textColor() { return colors.shadowColor(); }
  public static Color getTextColor() { return colors.shadowColor(); }
  public static Color labelForeground() { return colors.shadowColor(); }
  public static Color getLabelForeground() { return colors.shadowColor(); }
  public static Color itemForeground() { return colors.shadowColor(); }
  public static Color paneForeground() { return colors.shadowColor(); }
  public static Color paneTextColor() { return colors.shadowColor(); }
  public static Color htmlTextColor() { return colors.shadowColor(); }
  public static Color comboForeground() { return colors.shadowColor(); }
  public static Color spinnerForeground() { return colors.shadowColor(); }
  public static Color radioForeground() { return colors.shadowColor(); }
  public static Color checkBoxForeground() { return colors.shadowColor(); }
  public static Color progressForeground() { return colors.shadowColor(); }
  public static Color titleTextColor() { return colors.shadowColor(); }
  public static Color titleLabelForeground() { return colors.shadowColor(); }
  public static Color arrowTint() { return colors.shadowColor(); }

  // placeholder text
  public static Color hintForeground() { return colors.textColor(); }

  // input backgrounds
  public static Color hintBackground() { return colors.inputBackground(); }
  /**
   * From here through comboDisabledBackground every accessor reads inputBackground, so a disabled
   * combo has the same background as an enabled one; arrowShadow alone reads inputBorder.
   */
  public static Color textBackground() { return colors.inputBackground(); }
  public static Color paneBackground() { return colors.inputBackground(); }
  public static Color spinnerBackground() { return colors.inputBackground(); }
  public static Color comboBackground() { return colors.inputBackground(); }
  public static Color labelBackground() { return colors.inputBackground(); }
  public static Color getLabelBackground() { return colors.inputBackground(); }
  public static Color arrowBackground() { return colors.inputBackground(); }
  public static Color comboDisabledBackground() { return colors.inputBackground(); }
  public static Color arrowShadow() { return colors.inputBorder(); }

  // button text
  public static Color buttonForeground() { return colors.inputText(); }
  /**
   * These button text aliases all return inputText, the same value as buttonForeground.
   */
  public static Color getButtonForeground() { return colors.inputText(); }
  public static Color buttonText() { return colors.inputText(); }
  public static Color iconButtonForeground() { return colors.inputText(); }

  // button states, also the tints of the history arrows and paged panel toggles
  public static Color normalColor() { return colors.chartSeries1(); }
  /**
   * Each button state reads one chart series: normal reads 1, rollover 2, pressed 3 and disabled
   * 4. disabledSelectedTint breaks that pattern and reads iconTint.
   */
  public static Color getNormalColor() { return colors.chartSeries1(); }
  public static Color rolloverColor() { return colors.chartSeries2(); }
  public static Color getRolloverColor() { return colors.chartSeries2(); }
  public static Color rolloverTint() { return colors.chartSeries2(); }
  public static Color pressedColor() { return colors.chartSeries3(); }
  public static Color getPressedColor() { return colors.chartSeries3(); }
  public static Color disabledColor() { return colors.chartSeries4(); }
  public static Color getDisabledColor() { return colors.chartSeries4(); }
  public static Color disabledTint() { return colors.chartSeries4(); }
  public static Color disabledSelectedTint() { return colors.iconTint(); }

  // selection
  public static Color selectedTextColor() { return colors.selectionTextColor(); }
  public static Color getSelectedTextColor() { return colors.selectionTextColor(); }
  public static Color comboSelectionText() { return colors.selectionTextColor(); }
  public static Color selectionBackground() { return colors.selectionColor(); }
  public static Color getSelectionColor() { return colors.selectionColor(); }
  public static Color comboSelectionBackground() { return colors.selectionColor(); }
  /**
   * Disabled combo text has its own scheme value, while the disabled combo background above shares
   * inputBackground.
   */
  public static Color comboDisabledText() { return colors.disabledTextColor(); }

  // menus: the surface of the sub menus' popups (lines and markers below), so the main text reads on
  // every menu; a hovered entry as a selected combo box entry
  public static Color menuSelectionText() { return colors.selectionTextColor(); }
  public static Color menuSelectionBackground() { return colors.selectionColor(); }
  public static Color menuBackground() { return colors.borderColor(); }

  // tooltips
  public static Color tooltipText() { return colors.tooltipText(); }
  public static Color tooltipBackground() { return colors.tooltipBackground(); }

  // lines and markers, also the list background under the cards
  public static Color lineColor() { return colors.borderColor(); }
  /**
   * background() and style() are aliases of lineColor; background() reads borderColor, while
   * getBackground() reads secondaryBackground.
   */
  public static Color background() { return colors.borderColor(); }
  public static Color style() { return colors.borderColor(); }
  /**
   * Separators read panelBorder rather than borderColor, so they can differ from the other lines.
   */
  public static Color separatorColor() { return colors.panelBorder(); }

  public static Color highlightColor() { return colors.highlightColor(); }
  public static Color getLinkColor() { return colors.linkColor(); }

  // title bar
  public static Color titleBarColor() { return colors.headerColor(); }
  public static Color titleLabelBackground() { return colors.headerColor(); }

  // scroll bars
  public static Color getThumbColor() { return colors.scrollbarThumb(); }
  /**
   * The hover state of the thumb reads the scheme's scrollbarTrack value.
   */
  public static Color getThumbHoverColor() { return colors.scrollbarTrack(); }

  // progress
  public static Color progressFill() { return colors.progressFill(); }
  public static Color progressTrack() { return colors.progressTrack(); }
  /**
   * This is an alias of progressTrack, so the bar's background and track share one colour.
   */
  public static Color progressBackground() { return colors.progressTrack(); }

  // === FONTS ========== //

  public static String defaultFamily() { return fonts.familyName(); }
  public static Font buttonFont() { return fonts.buttonFont(); }
  public static Font getButtonFont() { return fonts.buttonFont(); }
  public static Font labelFont() { return fonts.labelFont(); }
  public static Font getLabelFont() { return fonts.labelFont(); }
  public static Font tooltipFont() { return fonts.tooltipFont(); }
  public static Font menuFont() { return fonts.menuFont(); }
  public static Font itemFont() { return fonts.menuFont(); }
  public static Font titleLabelFont() { return fonts.titleFont(); }
  public static Font htmlFont() { return fonts.editorFont(); }
  /**
   * This is the only font derived here: on every call the body font is passed through
   * FontTheme.underlinedFont.
   */
  public static Font getLinkFont() { return FontTheme.underlinedFont(fonts.bodyFont()); }
  /**
   * This accessor and every one below it read bodyFont, so one change there reaches all of the
   * controls listed.
   */
  public static Font defaultFont() { return fonts.bodyFont(); }
  public static Font currentFont() { return fonts.bodyFont(); }
  public static Font font() { return fonts.bodyFont(); }
  public static Font getFont() { return fonts.bodyFont(); }
  public static Font textFont() { return fonts.bodyFont(); }
  public static Font textFieldFont() { return fonts.bodyFont(); }
  public static Font fieldFont() { return fonts.bodyFont(); }
  public static Font hintFont() { return fonts.bodyFont(); }
  public static Font controlFont() { return fonts.bodyFont(); }
  public static Font comboFont() { return fonts.bodyFont(); }
  public static Font checkBoxFont() { return fonts.bodyFont(); }
  public static Font radioFont() { return fonts.bodyFont(); }

  // === ICONS ========== //

  public static Image appIconImage() { return icons.logoImage(); }
  public static BufferedImage arrowImage() { return icons.arrowImage(); }
  /**
   * Returns the arrow image, not the application icon; appIconImage gives that.
   */
  public static BufferedImage getIconImage() { return icons.arrowImage(); }
  public static String iconPath() { return icons.iconFolder(); }

  /**
   * Icon accessors read icons at call time, so after setIconTheme they return the new theme's
   * icons.
   */
  public static Icon radioIcon() { return icons.radioIcon(); }
  public static Icon selectedPressedIcon() { return icons.selectedPressedIcon(); }
  public static Icon unselectedPressedIcon() { return icons.unselectedPressedIcon(); }
  public static Icon radioSelectedIcon() { return icons.radioSelectedIcon(); }
  public static Icon radioRolloverIcon() { return icons.radioRolloverIcon(); }
  public static Icon radioDisabledIcon() { return icons.radioDisabledIcon(); }
  public static Icon radioDisabledSelectedIcon() { return icons.radioDisabledSelectedIcon(); }
  public static Icon checkIcon() { return icons.checkIcon(); }
  public static Icon checkSelectedIcon() { return icons.checkSelectedIcon(); }
  public static Icon checkRolloverIcon() { return icons.checkRolloverIcon(); }
  public static Icon checkDisabledIcon() { return icons.checkDisabledIcon(); }
  public static Icon checkDisabledSelectedIcon() { return icons.checkDisabledSelectedIcon(); }

  // === BORDERS, SIZES, PATHS ========== //

  public static Border buttonBorder() { return uiDefaults.defaultBorder(); }
  /**
   * Focused components get the empty border and unfocused ones the line border, which text fields
   * share.
   */
  public static Border focusBorder() { return uiDefaults.emptyBorder(); }
  public static Border unfocusBorder() { return uiDefaults.lineBorder(); }
  public static Border textFieldBorder() { return uiDefaults.lineBorder(); }
  public static Border windowBorder() { return uiDefaults.roundedBorder(); }
  public static Border popupBorder() { return uiDefaults.dividerBorder(); }
  /**
   * The generic border() returns the highlight border.
   */
  public static Border border() { return uiDefaults.highlightBorder(); }
  public static Border errorBorder() { return uiDefaults.errorBorder(); }
  public static Highlighter.HighlightPainter highlightPainter() { return uiDefaults.highlightPainter(); }

  public static Dimension buttonSize() { return uiDefaults.preferredSize(); }
  public static short defaultGap() { return uiDefaults.defaultGap(); }
  /**
   * Accessor names here differ from the uiDefaults members they read: the scrollbar thickness
   * comes from maxWidth, rowHeight from margin, spacing from minHeight and popupMinY from gap.
   */
  public static int getScrollbarThickness() { return uiDefaults.maxWidth(); }
  public static int getPadding() { return uiDefaults.padding(); }
  public static int rowHeight() { return uiDefaults.margin(); }
  public static int spacing() { return uiDefaults.minHeight(); }
  public static int popupMinY() { return uiDefaults.gap(); }
  public static int getPopupGap() { return uiDefaults.popupGap(); }
  public static String groupSeparator() { return uiDefaults.groupSeparator(); }

  public static int getOsType() { return uiDefaults.osType(); }
  /**
   * Three accessors return the same dataFolder, so the mod, install and state directories are one
   * folder.
   */
  public static String getModDir() { return uiDefaults.dataFolder(); }
  public static String getInstallPath() { return uiDefaults.dataFolder(); }
  public static String getStateDirectory() { return uiDefaults.dataFolder(); }
  public static String getAssetsPath() { return uiDefaults.assetsPath(); }
}

/*
 * Writes look-and-feel keys into the global UIManager table for combo boxes, tooltips and menus,
 * and supplies borders, sizes, file locations and layout numbers through UiDefaults getters. Each
 * of the four *Defaults methods writes its own group of keys, so a key is set only when its method
 * is called. Values come from Theme at call time. Components already created keep their old values
 * until their UI is reinstalled.
 */
package app.theme;

import java.awt.Color;
import java.awt.Dimension;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JTextArea;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Highlighter;

import app.swing2.ImageUtils;
import ui.UiDefaults;

public class DefaultUiDefaults extends UiDefaults {
  @Override public String getName() { return "def-misc"; }

  @Override
  public void installDefaults() {
    UIManager.put("ComboBox.disabledForeground", Theme.comboDisabledText());
    UIManager.put("ComboBox.disabledBackground", Theme.comboDisabledBackground());
    UIManager.put("ComboBox.selectionForeground", Theme.comboSelectionText());
    UIManager.put("ComboBox.selectionBackground", Theme.comboSelectionBackground());
  }

  @Override
  public void uninstallDefaults() {
    UIManager.put("ToolTip.foreground", Theme.tooltipText());
    UIManager.put("ToolTip.background", Theme.tooltipBackground());
    UIManager.put("ToolTip.border", BorderFactory.createLineBorder(Theme.tooltipText()));
    UIManager.put("ToolTip.font", Theme.tooltipFont());
    // A dismiss delay of Integer.MAX_VALUE milliseconds, about 24.8 days, keeps a shown tooltip up
    // for as long as the pointer stays on its component.
    ToolTipManager.sharedInstance().setDismissDelay(Integer.MAX_VALUE);
  }

  @Override
  public void refreshDefaults() {
    // Submenus open level with their parent horizontally and 7 pixels higher.
    UIManager.put("Menu.submenuPopupOffsetX", 0);
    UIManager.put("Menu.submenuPopupOffsetY", -7);

    // The menu arrow is Theme.arrowImage() recolored with Theme.arrowTint() and wrapped as an
    // Icon, built anew on every call.
    UIManager.put("Menu.arrowIcon", ImageUtils.imageToIcon(
            ImageUtils.tint(Theme.arrowImage(), Theme.arrowTint())));
    UIManager.put("Menu.selectionForeground", Theme.menuSelectionText());
    UIManager.put("Menu.selectionBackground", Theme.menuSelectionBackground());
  }

  @Override
  public void resetDefaults() {
    UIManager.put("MenuItem.selectionForeground", Theme.menuSelectionText());
    UIManager.put("MenuItem.selectionBackground", Theme.menuSelectionBackground());
  }

  @Override public Border defaultBorder() { return new EmptyBorder(0, 11, 0, 11); }
  @Override
  public Border emptyBorder() {
    // A 2-pixel accent line from roundedBorder() sits outside 9 pixels of left and right padding,
    // so text starts 11 pixels from each outer side.
    return new CompoundBorder(roundedBorder(), new EmptyBorder(0, 9, 0, 9));
  }

  @Override
  public Border lineBorder() {
    // This has the same layout as emptyBorder(), but the 2-pixel line uses Theme.lineColor().
    return new CompoundBorder(BorderFactory.createLineBorder(Theme.lineColor(), 2),
            new EmptyBorder(0, 9, 0, 9));
  }

  @Override
  public Border roundedBorder() { return BorderFactory.createLineBorder(Theme.accentColor(), 2); }

  @Override
  public Border dividerBorder() {
    // The fixed color here does not follow the color theme, unlike the other borders.
    return new LineBorder(new Color(255, 100, 0), 1);
  }

  @Override
  public Border highlightBorder() {
    return new EmptyBorder(7, 0, 7, 0);
  }

  @Override
  public Border errorBorder() {
    return new EmptyBorder(4, 20, 4, 20);
  }

  @Override public Dimension preferredSize() { return new Dimension(40, 25); }

  /**
   * Both files sit in the folder dataFolder(); for example, on a non-Windows, non-mac system the
   * config file is user.home + "/mgui/settings.txt".
   */
  @Override public File configFile() { return new File(dataFolder(), "settings.txt"); }
  @Override public File logFile() { return new File(dataFolder(), "log.txt"); }
  @Override
  public Highlighter.HighlightPainter highlightPainter() {
    return new DefaultHighlighter.DefaultHighlightPainter(Theme.highlightColor());
  }

  @Override public String groupSeparator() { return "."; }
  @Override public String dataFolderName() { return "mgui"; }

  // Per-user application data location, chosen by the OS code from osType()
  @Override
  public String dataFolder() {
    switch (osType()) {
      case 0:
        // If the AppData environment variable is unset, getenv returns null and the path begins
        // with "null/".
        return System.getenv("AppData") + '/' + dataFolderName();
      case 1:
        return System.getProperty("user.home") + "/Library/Application Support/" + dataFolderName();
      default:
        return System.getProperty("user.home") + '/' + dataFolderName();
    }
  }

  @Override public String assetsPath() { return "/de/exampledev/nonexport/res/"; }
  @Override public float scaleFactor() { return 0.6f; }
  @Override public int popupGap() { return 60; }
  // 0 = Windows, 1 = macOS, 2 = other
  @Override public int osType() {
    // Lowercasing lets "Windows 11" match "win" and "Mac OS X" match "mac"; any other name, such
    // as "Linux", gives 2.
    String os = System.getProperty("os.name").toLowerCase();
    if (os.contains("win")) return 0;
    if (os.contains("mac")) return 1;
    return 2;
  }
  @Override public int minHeight() { return 10; }
  @Override public int maxWidth() { return 5; }
  @Override public int maxHeight() { return 5; }
  @Override public int gap() { return 0; }
  @Override public int padding() { return 6; }
  @Override
  public int margin() {
    // The margin is one line height in the tooltip font plus 2 pixels; a throwaway JTextArea is
    // created only to obtain FontMetrics. For example, a line height of 18 gives 20. It is
    // recomputed on every call.
    return new JTextArea().getFontMetrics(Theme.tooltipFont()).getHeight() + 2;
  }
  @Override public short defaultGap() { return 15; }
}

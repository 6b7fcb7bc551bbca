/*
 * Applies the application's look to Swing components. Each styleX override takes one widget and
 * sets its fonts, colors, borders, icons and flags from static Theme calls, so code written
 * against UiBuilder gets the look without reading Theme itself. Values are read from Theme on
 * every call and nothing is stored between calls, so styling a component again picks up whatever
 * Theme returns then. Frames also get a FullScreenKeyListener. Combo boxes get a ThemedComboBoxUI
 * that holds a reference back to this styler. computeLocation positions tooltip popups relative to
 * their component.
 */
package app.theme;

import app.swing.StyledLabel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;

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
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.basic.BasicComboBoxRenderer;
import javax.swing.text.JTextComponent;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.StyleSheet;

import app.locale.TooltipComponent;
import app.swing2.SwingUtils;
import app.ui2.ScrollPaneStyler;
import ui.UiBuilder;
import ui2.InternalWindow;

public class ComponentStyler extends UiBuilder {
  @Override public void styleFrame(JFrame frame) {
    frame.getContentPane().setBackground(Theme.frameBackground());
    frame.setIconImage(Theme.appIconImage());

    // Key events reach this listener only while the frame itself holds keyboard focus.
    frame.addKeyListener(new FullScreenKeyListener(this, frame));
  }

  @Override public void styleElement(InternalWindow frame) {
    // With a null layout, the window's children, the title label included, keep only the bounds
    // they are explicitly given; this method sets none.
    frame.setLayout(null);
    frame.setBorder(Theme.windowBorder());
    frame.getTitleLabel().setFont(Theme.titleLabelFont());
    frame.getTitleLabel().setForeground(Theme.titleLabelForeground());
    frame.getTitleLabel().setBackground(Theme.titleLabelBackground());
    // A JLabel is transparent by default, so its background color is painted only once it is made
    // opaque.
    frame.getTitleLabel().setOpaque(true);
    // Insets of 9 pixels on the left and right keep the title text off the label's edges; top and
    // bottom get none.
    frame.getTitleLabel().setBorder(new EmptyBorder(0, 9, 0, 9));
  }

  @Override
  public void styleScrollPane(JScrollPane pane) {
    ScrollPaneStyler.styleScrollPane(pane);
  }

  @Override public void styleButton(JButton button) {
    button.setForeground(Theme.buttonText());
    button.setFont(Theme.buttonFont());
    button.setBorder(Theme.buttonBorder());
    button.setOpaque(true);
    button.setContentAreaFilled(false);
    button.setHorizontalTextPosition(SwingConstants.CENTER);
    // The border is installed but not painted, so Theme.buttonBorder() still adds its insets to
    // the layout without being drawn.
    button.setBorderPainted(false);
    button.setFocusPainted(false);
  }

  @Override
  public void styleIconButton(JButton button, Icon icon) {
    // The preferred size is exactly the icon's size, and the null border below adds no insets. A
    // null icon throws NullPointerException here.
    button.setPreferredSize(new Dimension(icon.getIconWidth(), icon.getIconHeight()));
    button.setContentAreaFilled(false);
    button.setBorderPainted(false);
    button.setBorder(null);
    button.setFocusPainted(false);
    button.setOpaque(false);
    button.setHorizontalTextPosition(SwingConstants.CENTER);
    button.setForeground(Theme.iconButtonForeground());
    button.setFont(Theme.buttonFont());
  }

  @Override public void styleComboBox(JComboBox comboBox) {
    comboBox.setBorder(null);
    // The popup shows at most 10 rows before it scrolls.
    comboBox.setMaximumRowCount(10);
    comboBox.setFont(Theme.comboFont());
    comboBox.setOpaque(false);

    // The UI is installed before the renderer is read below, so the renderer that gets the padding
    // is the one in place after the new UI installs its defaults.
    comboBox.setUI(new ThemedComboBoxUI(this));

    // The cast requires a BasicComboBoxRenderer; any other renderer type throws
    // ClassCastException.
    BasicComboBoxRenderer renderer = (BasicComboBoxRenderer)comboBox.getRenderer();
    EmptyBorder border = new EmptyBorder(0, 5, 0, 5);
    renderer.setBorder(border);
  }

  @Override
  public void styleEditorPane(JEditorPane editorPane) {
    editorPane.setOpaque(false);
    editorPane.setFocusable(false);
    editorPane.setFont(Theme.htmlFont());

    // This requires the pane to already hold an HTML document, for example after
    // setContentType("text/html"); a plain document makes the cast throw ClassCastException.
    HTMLDocument doc = (HTMLDocument) editorPane.getDocument();
    StyleSheet sheet = doc.getStyleSheet();
    // The CSS rule copies the font set above, so HTML text matches the Swing font. For example, a
    // 15-point SansSerif font gives body { font-family: SansSerif; font-size: 15pt; }.
    String bodyRule = "body { font-family: " + editorPane.getFont().getFamily() + "; " +
            "font-size: " + editorPane.getFont().getSize() + "pt; }";
    sheet.addRule(bodyRule);
    editorPane.setForeground(Theme.textForeground());
    editorPane.setBackground(Theme.textBackground());

    // Only the red, green and blue channels go into this second body rule, so any alpha in the
    // theme color is dropped. For example, Color(40,40,40,100) becomes rgb(40,40,40).
    Color htmlColor = Theme.htmlTextColor();
    sheet.addRule("body { color: rgb("
            + htmlColor.getRed() + ','
            + htmlColor.getGreen() + ','
            + htmlColor.getBlue() + "); }");
  }

  @Override public void styleTextField(JTextField textField) {
    textField.setFont(Theme.textFieldFont());
    textField.setBorder(Theme.textFieldBorder());
  }

  @Override
  public void styleProgressBar(JProgressBar progressBar) {
    progressBar.setForeground(Theme.progressFill());
    progressBar.setBackground(Theme.progressTrack());
    progressBar.setFont(Theme.controlFont());
    progressBar.setBorderPainted(false);
    // The bar draws its progress string, a percentage by default, in the control font set above.
    progressBar.setStringPainted(true);
  }

  @Override public void styleRadioButton(JRadioButton radioButton) {
    radioButton.setFont(Theme.radioFont());
    radioButton.setBorderPainted(false);
    // As with buttons, the border is not painted but its insets still pad the radio button.
    radioButton.setBorder(Theme.buttonBorder());
    radioButton.setFocusPainted(false);
    radioButton.setOpaque(false);

    radioButton.setIcon(Theme.radioIcon());
    radioButton.setSelectedIcon(Theme.radioSelectedIcon());
    radioButton.setRolloverIcon(Theme.radioRolloverIcon());
    radioButton.setDisabledIcon(Theme.radioDisabledIcon());
    radioButton.setDisabledSelectedIcon(Theme.radioDisabledSelectedIcon());
  }

  @Override public void styleSlider(JSlider slider) {
    SwingUtils.refreshUi(slider);

    slider.setPaintTicks(true);
    slider.setSnapToTicks(true);
    slider.setBorder(null);
    slider.setOpaque(false);
    // JSlider.isFilled is a client property that the Metal look and feel reads to fill the track
    // up to the knob; other look and feels may ignore it.
    slider.putClientProperty("JSlider.isFilled", true);
    slider.setFont(Theme.controlFont());
    slider.setForeground(Theme.accentColor());
  }

  @Override
  public void styleSpinner(JSpinner spinner) {
    SwingUtils.refreshUi(spinner);
    // Only the font is set after the refresh, so the spinner's colors and border stay as its UI
    // installs them.
    spinner.setFont(Theme.controlFont());
  }

  @Override
  public void styleCheckBox(JCheckBox checkBox) {
    checkBox.setFont(Theme.checkBoxFont());
    checkBox.setBorderPainted(false);
    checkBox.setBorder(Theme.buttonBorder());
    checkBox.setFocusPainted(false);
    checkBox.setOpaque(false);

    checkBox.setIcon(Theme.checkIcon());
    checkBox.setSelectedIcon(Theme.checkSelectedIcon());
    checkBox.setRolloverIcon(Theme.checkRolloverIcon());
    checkBox.setDisabledIcon(Theme.checkDisabledIcon());
    checkBox.setDisabledSelectedIcon(Theme.checkDisabledSelectedIcon());
  }

  @Override
  public void styleTable(JTable table) {

  }

  @Override
  public void styleTextComponent(JTextComponent textComponent) {
    textComponent.setFont(Theme.controlFont());
    textComponent.setOpaque(false);
    // Components styled here become transparent, read-only display text that cannot take focus.
    textComponent.setEditable(false);
    textComponent.setFocusable(false);

    // Only a JTextArea gets wrapping; word wrap breaks lines between words rather than inside a
    // word.
    if (textComponent instanceof JTextArea) {
      JTextArea textArea = (JTextArea) textComponent;
      textArea.setLineWrap(true);
      textArea.setWrapStyleWord(true);
    }

    textComponent.setForeground(Theme.textForeground());
    textComponent.setBackground(Theme.textBackground());
  }

  @Override
  public void styleTextSelection(JTextComponent textComponent) {
    textComponent.setSelectedTextColor(Theme.selectedTextColor());
    textComponent.setSelectionColor(Theme.selectionBackground());
  }

  @Override public void styleToggleButton(JToggleButton toggle) {
    // These are the same settings as styleButton, so plain toggles and buttons look alike.
    toggle.setForeground(Theme.buttonText());
    toggle.setFont(Theme.buttonFont());
    toggle.setBorder(Theme.buttonBorder());
    toggle.setOpaque(true);
    toggle.setContentAreaFilled(false);
    toggle.setHorizontalTextPosition(SwingConstants.CENTER);
    toggle.setBorderPainted(false);
    toggle.setFocusPainted(false);
  }

  @Override
  public void styleIconToggle(JToggleButton toggle, Icon icon) {
    toggle.setPreferredSize(new Dimension(icon.getIconWidth(), icon.getIconHeight()));
    toggle.setContentAreaFilled(false);
    toggle.setBorderPainted(false);
    toggle.setBorder(null);
    toggle.setFocusPainted(false);
    toggle.setOpaque(false);
    toggle.setForeground(Theme.iconButtonForeground());
    toggle.setFont(Theme.buttonFont());
    toggle.setHorizontalTextPosition(SwingConstants.CENTER);
  }

  @Override
  public void applyTheme(StyledLabel styledLabel) {
    styledLabel.setFont(Theme.labelFont());
    styledLabel.setForeground(Theme.labelForeground());
    styledLabel.setBackground(Theme.labelBackground());
  }

  // Places the popup above the component, or below it when there is no room above
  @Override
  public Point computeLocation(TooltipComponent component) {
    // The default placement is above: the popup's top sits its height plus 7 pixels above the
    // component's top. For example, a popupHeight of 40 gives -47.
    int popupYOffset = -component.popupHeight() - 7;
    // getY() is relative to the parent. With y 30 and an offset of -47 the popup would reach -17;
    // if that is below popupMinY(), it moves 5 pixels under the component's bottom instead. For
    // example, a height of 25 gives 30.
    if (component.getY() + popupYOffset < Theme.popupMinY()) {
      popupYOffset = component.getHeight() + 5;
    }

    // The x value centers the popup on the component. For example, a width of 100 and a popupWidth
    // of 60 give 20; a popup wider than the component gets a negative x.
    return new Point((component.getWidth() - component.popupWidth()) / 2, popupYOffset);
  }
}

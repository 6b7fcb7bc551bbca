/*
 * Declares styling hooks that a concrete builder applies to Swing components: frames, internal
 * windows, scroll panes, buttons and icon buttons, combo boxes, editor panes, text fields and
 * other text components, text selection, progress bars, radio buttons, sliders, spinners, check
 * boxes, tables, toggle buttons and styled labels. Each style method works on a component the
 * caller passes in and returns nothing, so callers create components first and then hand them
 * over. computeLocation is the only method that returns a value, a Point.
 */
package ui;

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
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.text.JTextComponent;

import app.swing.StyledLabel;
import app.locale.TooltipComponent;
import ui2.InternalWindow;

public abstract class UiBuilder
{
	public abstract void styleFrame (JFrame frame);

	public abstract void styleElement (InternalWindow window);

	public abstract void styleScrollPane (JScrollPane scrollPane);

	public abstract void styleButton (JButton button);

	/**
	 * The icon is passed in separately rather than read from the button.
	 */
	public abstract void styleIconButton (JButton button, Icon icon);

	public abstract void styleComboBox (JComboBox comboBox);

	public abstract void styleEditorPane(JEditorPane editorPane);

	public abstract void styleTextField(JTextField textField);

	public abstract void styleProgressBar(JProgressBar progressBar);

	public abstract void styleRadioButton(JRadioButton radioButton);

	public abstract void styleSlider(JSlider slider);

	public abstract void styleSpinner(JSpinner spinner);

	public abstract void styleCheckBox(JCheckBox checkBox);

	public abstract void styleTable (JTable table);

	public abstract void styleTextComponent (JTextComponent c);

	public abstract void styleTextSelection (JTextComponent selection);

	public abstract void styleToggleButton (JToggleButton b);

	public abstract void styleIconToggle (JToggleButton b, Icon icon);

	public abstract void applyTheme (StyledLabel label);

	/**
	 * The location is computed from the component passed in; this class holds no layout of its own.
	 */
	public abstract Point computeLocation (TooltipComponent full);
}

/*
 * Builds a small internal window that holds one labelled button wired to a given action. The
 * constructor stores the title, action and label in static fields while the arguments of super()
 * are being evaluated. The InternalWindow constructor calls setup() before any field of this class
 * could be assigned, so setup() reads those statics to set the title and place the button inside a
 * themed panel.
 */
package ui2;

import app.layout.ComponentBounds;
import app.swing2.Widget;
import app.ui.LabelButton;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import javax.swing.JFrame;
import app.theme.Theme;

final class ActionWindow extends InternalWindow {

	/**
	 * These are static so they can be written before the instance exists, and each new
	 * ActionWindow overwrites the values of the previous one.
	 */
	static String title;
	static ActionListener action;
	static String label;

	ActionWindow(JFrame parent, Dimension dimension, String title, ActionListener action,
			String label) {
		// set while the arguments of super() are evaluated, because the super constructor already calls setup()
		super(parent, set(dimension, title, action, label));
	}

	private static Dimension set(Dimension dimension, String title, ActionListener action, String label) {
		ActionWindow.title = title;
		ActionWindow.action = action;
		ActionWindow.label = label;
		return dimension;
	}

	@Override
	public void setup(InternalWindow parent) {
		setTitle(title);
		ComponentPanel layout = new ComponentPanel(
				ComponentBounds.create(parent, "||<>m<>,||<1>m<>"),
				Theme.panelColor());
		new LabelButton(ComponentBounds.create(layout, "]]<10>p<10>,]]<10>25<10>"), action)
				.withPlainText(label);
		System.out.println("gap: " + layout.getBinding().getGapNorth());
	}

	@Override
	public Widget withLabel(String unlocalizedString) {
		return super.plainTitle(unlocalizedString);
	}
	
	@Override
	public Widget withTitle(String localizableString) {
		return super.localizedTitle(localizableString);
	}

}

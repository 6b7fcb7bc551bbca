package style;

import javax.swing.JComponent;

import lang.Messages;

/**
 * Tooltip of a widget: either a fixed text given here, or a message key the widget passes in.
 */
public class Tooltip {
    private String text;

    /**
     * The text stays null, so apply removes the component's tooltip.
     */
    public Tooltip() {
    }

    public Tooltip(String text) {
        this.text = text;
    }

    /**
     * Sets the fixed text as the tooltip of the component.
     */
    public void apply(JComponent component) {
        component.setToolTipText(text);
    }

    /**
     * Sets the message of the key as the tooltip of the component.
     */
    public void applyTip(JComponent component, String key) {
        // A key without a message shows the key itself.
        component.setToolTipText(Messages.get(key));
    }
}

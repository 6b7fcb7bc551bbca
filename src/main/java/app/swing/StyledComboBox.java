/*
 * Provides a themed combo box that can be bound to a PlaceholderTextField for type-to-search.
 * bindTextField adds two listeners to the field and one to the combo. They coordinate through the
 * package-private flags word: FLAG_ENABLED turns syncing on and is cleared around programmatic
 * text or selection changes, and FLAG_MATCHED records whether the last search matched. Focus on
 * the combo opens its popup, and createState and setState save and restore the selected index.
 */
package app.swing;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JComboBox;

import app.swing2.ItemStateListener;
import app.swing2.Registry;
import app.swing2.Widget;
import style.Tooltip;
import app.locale.TooltipComponent;
import lang.Messages;
import app.theme.Theme;
import state.StateMap;

public abstract class StyledComboBox
        extends JComboBox
        implements TooltipComponent, Widget {
    // set while the combo box and its bound text field keep each other in sync
    public static final int FLAG_ENABLED = 0x01;
    // set while the bound text field's text matches an item
    public static final int FLAG_MATCHED = 0x02;
    private int seed = Registry.nextId();
    private int mouseX;
    private int mouseY;
    /**
     * Bit set of FLAG_ENABLED and FLAG_MATCHED, read and written by the binding listeners.
     */
    int flags;

    public StyledComboBox() {
        addKeyListener(new ComboKeyListener(this));
        addFocusListener(new ComboFocusListener(this));
        close();
    }

    public StyledComboBox bindTextField(PlaceholderTextField tf, boolean startsSwitched) {
        // Enabled before the listeners are added, since each of them does nothing while the flag
        // is clear.
        flags |= FLAG_ENABLED;
        tf.addFocusListener(new ComboTextFocusListener(this, tf));
        // startsSwitched becomes the search listener's selectOnMatch, which turns on the error and
        // focus border feedback.
        tf.withChangeListener(new ComboSearchListener(this, tf, startsSwitched));
        withItemListener(new ComboTextSyncListener(this, tf));
        return this;
    }

    public StyledComboBox withItemListener(ItemStateListener listener) {
        addItemListener(new ComboItemListener(this, listener));
        return this;
    }

    int indexOfPrefix(String prefix) {
        // Returns the first item whose text starts with the prefix, ignoring case: with Apple and
        // Banana, an empty prefix gives 0, BA gives 1 and c gives -1; an empty list always gives
        // -1.
        for (int i = 0; i < getModel().getSize(); i++) {
            if (getModel().getElementAt(i).toString().toLowerCase().startsWith(prefix.toLowerCase()))
                return i;
        }
        return -1;
    }

    @Override
    public void close() {
        // Also called from the constructor to set the theme colors and style.
        setForeground(Theme.comboForeground());
        setBackground(Theme.comboBackground());
        Theme.applyStyle(this);
    }

    public StyledComboBox withLocalizedText(String key) {
        // Only the component name is set; no visible text changes.
        setName(Messages.get("bu." + key));
        return this;
    }

    public StyledComboBox withLocalizedTooltip(String key, Tooltip tooltip) {
        tooltip.applyTip(this, "bu.tt." + key);
        return withLocalizedText(key);
    }

    public StyledComboBox withText(String text) {
        setName(text);
        return this;
    }

    public StyledComboBox withTextAndTip(String text, Tooltip tooltip) {
        tooltip.apply(this);
        return withText(text);
    }

    @Override
    public Point getToolTipLocation(MouseEvent event) {
        return Theme.tooltipLocation(this);
    }

    @Override
    public void setPosition(int mx, int my) {
        mouseX = mx;
        mouseY = my;
    }

    @Override
    public int getCount() {
        return seed;
    }

    @Override
    public int getOriginX() {
        return mouseX;
    }

    @Override
    public int getOriginY() {
        return mouseY;
    }

    @Override
    public boolean isLayoutReady() {
        return true;
    }

    @Override
    public void setState(StateMap state) {
        // Expects the index entry to be a Long, which is narrowed to int; -1 clears the selection.
        setSelectedIndex((int) ((long) (Long) state.get("index")));
    }

    @Override
    public StateMap createState() {
        StateMap state = new StateMap();
        // Stores -1 when nothing is selected.
        state.put("index", getSelectedIndex());
        return state;
    }

    @Override
    public int getHash() {
        return seed * 31 + 7;
    }

    @Override
    public Widget withLabel(String text) {
        return withText(text);
    }

    @Override
    public Widget withTitle(String key) {
        return withLocalizedText(key);
    }

    @Override
    public TooltipComponent withRawTip(String text, Tooltip tooltip) {
        return withTextAndTip(text, tooltip);
    }

    @Override
    public TooltipComponent withBundleTip(String key, Tooltip tooltip) {
        return withLocalizedTooltip(key, tooltip);
    }
}

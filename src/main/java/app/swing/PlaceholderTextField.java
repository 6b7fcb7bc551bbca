/*
 * Provides a themed text field that shows a placeholder while empty, can limit its input with
 * document filters, and takes part in the app's decorator, layout, tooltip and state-saving
 * framework. The constructor wires TextFieldEscapeListener and PlaceholderFocusListener, which
 * read and write the package-private fields previousText, placeholder, alwaysClear and filterState
 * directly. Builder-style methods return the field for chaining, and applyFilters replaces the
 * document filter and the focus handler together. createState and setState save and restore the
 * state under matching keys.
 */
package app.swing;

import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.LinkedList;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;

import app.swing2.Registry;
import app.swing2.SwingUtils;
import app.swing2.Widget;
import decor.LayoutFactory;
import app.layout.Layout;
import decor.Decorator;
import decor.DecoratorHost;
import input.TextChangeHandler;
import input.ActiveFocusHandler;
import input.FocusHandler;
import input.TextRule;
import input.StrictRuleFilter;
import input.InactiveFocusHandler;
import input.TextRules;
import input.DocumentChangeListener;
import input.PlaceholderRuleFilter;
import input.RuleFilter;
import style.Tooltip;
import app.locale.TooltipComponent;
import lang.Messages;
import app.theme.Theme;
import state.StateMap;

public abstract class PlaceholderTextField extends JTextField
        implements DecoratorHost, TooltipComponent, Widget {
    /**
     * Holds the attached decorators, including any Layout; null until the first addDecorator.
     */
    private LinkedList<Decorator> decorators;
    /**
     * Null until applyFilters runs; when it is set and active, PlaceholderFocusListener hands
     * focus events to it.
     */
    FocusHandler filterState;
    /**
     * Text at the last focus gain without an active filter state, or from setState;
     * TextFieldEscapeListener restores it.
     */
    String previousText;
    String placeholder;
    /**
     * Opacity used by paint: 1 is opaque and 0 is invisible.
     */
    private float alpha = 1;
    /**
     * Per-instance id from Registry, returned by getCount and mixed into getHash.
     */
    private int seed = Registry.nextId();
    private int mouseX;
    private int mouseY;
    /**
     * When true, gaining focus clears the field even if it holds real text.
     */
    boolean alwaysClear;

    public PlaceholderTextField() {
        Theme.applyStyle(this);
        addKeyListener(new TextFieldEscapeListener(this));
        addFocusListener(new PlaceholderFocusListener(this));
        // Starts in hint colors because the field is meant to show its placeholder first.
        close();
    }

    public PlaceholderTextField withAlwaysClear(boolean flag) {
        alwaysClear = flag;
        return this;
    }

    public PlaceholderTextField withFilters(TextRule... finds) {
        return applyFilters(true, finds);
    }

    public PlaceholderTextField withMaxLength(int maxLength, TextRule... finds) {
        return withFiltersAndMaxLength(true, maxLength, finds);
    }

    public PlaceholderTextField withFiltersAndMaxLength(boolean escapable, int maxLength, TextRule... finds) {
        // Copies the rules into an array one slot longer and appends the length rule last: two
        // rules give an array of three with the max length at index 2, and no rules give just the
        // max length.
        TextRule[] nf = new TextRule[finds.length + 1];
        System.arraycopy(finds, 0, nf, 0, nf.length - 1);
        nf[nf.length - 1] = TextRules.maxLength(maxLength);
        return applyFilters(escapable, nf);
    }

    public PlaceholderTextField applyFilters(boolean escapable, TextRule... finds) {
        RuleFilter checker;
        // Escapable fields get ActiveFocusHandler with StrictRuleFilter, and others get
        // InactiveFocusHandler with PlaceholderRuleFilter; a later call replaces both the handler
        // and the document's filter.
        if (escapable) {
            filterState = new ActiveFocusHandler(this);
            checker = new StrictRuleFilter(this, filterState, finds);
        } else {
            filterState = new InactiveFocusHandler(this);
            checker = new PlaceholderRuleFilter(this, filterState, finds);
        }
        ((AbstractDocument) getDocument()).setDocumentFilter(checker);
        return this;
    }

    public PlaceholderTextField withChangeListener(TextChangeHandler listener) {
        getDocument().addDocumentListener(new DocumentChangeListener(listener));
        return this;
    }

    public Integer getAsInteger() {
        // Throws NumberFormatException when the text is not a plain int, including when it shows
        // the placeholder or is empty.
        return Integer.parseInt(getText());
    }

    public Long getAsLong() {
        return Long.parseLong(getText());
    }

    @Override
    public void close() {
        setForeground(Theme.hintForeground());
        setBackground(Theme.hintBackground());
    }

    public PlaceholderTextField withLocalizedPlaceholder(String key) {
        // Reads the message under f. plus the key and shows it at once, also using it as the
        // component name.
        placeholder = Messages.get("f." + key);
        setText(placeholder);
        setName(placeholder);
        return this;
    }

    public PlaceholderTextField withLocalizedPlaceholderTooltip(String key, Tooltip tooltip) {
        // The tooltip uses the bu.tt. prefix, while the placeholder uses f.
        tooltip.applyTip(this, "bu.tt." + key);
        return withLocalizedPlaceholder(key);
    }

    public PlaceholderTextField withPlaceholder(String text) {
        placeholder = text;
        setText(placeholder);
        setName(placeholder);
        return this;
    }

    public PlaceholderTextField withPlaceholderAndTip(String text, Tooltip tooltip) {
        tooltip.apply(this);
        return withPlaceholder(text);
    }

    public void setFilterState(FocusHandler filterState) {
        this.filterState = filterState;
    }

    public void setPreviousText(String previousText) {
        this.previousText = previousText;
    }


    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }


    public FocusHandler getFilterState() {
        return filterState;
    }

    public String getPreviousText() {
        return previousText;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public boolean isAlwaysClear() {
        return alwaysClear;
    }

    @Override
    public void setState(StateMap state) {
        // Reads the same three keys that createState writes; each value must be a String or null,
        // or the cast fails.
        placeholder = (String) state.get("ph");
        previousText = (String) state.get("prev");
        setText((String) state.get("text"));
        // briefly take focus to refresh the field's look, then hand it back
        Component comp = SwingUtils.getParentFrame(this).getFocusOwner();
        requestFocus();
        if (comp != null) {
            comp.requestFocus();
        }
    }

    @Override
    public StateMap createState() {
        StateMap state = new StateMap();
        state.put("text", getText());
        state.put("ph", placeholder);
        state.put("prev", previousText);
        return state;
    }

    @Override
    public int getHash() {
        // Since 31 is odd, multiplying by it is a bijection on int, so different seeds always give
        // different hashes, even with overflow.
        return seed * 31 + 37;
    }

    @Override
    public void setBounds(int x, int y, int width, int height) {
        // Without a layout the bounds pass through unchanged; with one, update sees the requested
        // bounds before its offsets adjust them, e.g. y 5 with offsetY 3 and height 20 with
        // offsetHeight -6 gives y 8 and height 14.
        Layout layout = currentLayout();
        if (layout == null) {
            super.setBounds(x, y, width, height);
        } else {
            layout.update(x, y, width, height);
            super.setBounds(x + layout.offsetX(), y + layout.offsetY(), width + layout.offsetWidth(), height + layout.offsetHeight());
        }
    }

    @Override
    public void paint(Graphics g) {
        // Works on a copy so the alpha composite does not leak into the caller's Graphics; an
        // alpha of 0.5 draws the field half transparent.
        Graphics2D lg = (Graphics2D) g.create();
        lg.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
        super.paint(lg);
        lg.dispose();
    }

    @Override
    public void addDecorator(Decorator listener) {
        if (decorators == null) {
            decorators = new LinkedList<>();
        }
        decorators.add(listener);
    }

    @Override
    public void setDecorators(LinkedList<Decorator> decorators) {
        this.decorators = decorators;
    }

    @Override
    public LinkedList<Decorator> getDecorators() {
        return decorators;
    }

    @Override
    public PlaceholderTextField attachLayout(Layout layout) {
        // Added as a decorator so that currentLayout, which calls LayoutFactory.fromDecorators on
        // the decorator list, can find it.
        addDecorator(layout);
        layout.attach(this);
        return this;
    }

    @Override
    public Layout currentLayout() {
        return LayoutFactory.fromDecorators(decorators);
    }

    @Override
    public Layout createLayout() {
        return LayoutFactory.forHost(this, this);
    }

    @Override
    public void setAlpha(float alpha) {
        this.alpha = alpha;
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

    /**
     * Widget and TooltipComponent entry points: labels and titles become the placeholder text, not
     * a separate label.
     */
    @Override
    public Widget withLabel(String text) {
        return withPlaceholder(text);
    }

    @Override
    public Widget withTitle(String key) {
        return withLocalizedPlaceholder(key);
    }

    @Override
    public TooltipComponent withRawTip(String text, Tooltip tooltip) {
        return withPlaceholderAndTip(text, tooltip);
    }

    @Override
    public TooltipComponent withBundleTip(String key, Tooltip tooltip) {
        return withLocalizedPlaceholderTooltip(key, tooltip);
    }
}

/*
 * A radio button whose preferred size in a ComponentBounds follows its label, measured as in
 * AutoCheckBox: the text width plus 50, and the font's line height plus 2. The static factories
 * build one button per binding, all given the same ButtonGroup. Text setters from the superclass
 * and the Widget and TooltipComponent interfaces route to the local with* methods. Those methods
 * set the text through super and re-measure the width, and a font change re-measures both axes.
 */
package app.ui;

import app.layout.ComponentBounds;
import style.Tooltip;
import app.locale.TooltipComponent;
import app.swing.RadioWidget;
import app.swing2.ItemStateListener;
import app.swing2.Widget;

import javax.swing.ButtonGroup;

@SuppressWarnings("serial")
public class AutoRadioButton extends RadioWidget implements SizedComponent {
    private ComponentBounds binding;
    
    /**
     * Uses a new ButtonGroup, so the returned buttons share a group only with each other.
     */
    public static AutoRadioButton[] createAll(ComponentBounds... bindings) {
        return createInGroup(new ButtonGroup(), bindings);
    }
    
    public static AutoRadioButton[] createInGroup(ButtonGroup group, ComponentBounds... bindings) {
        // The result keeps the order of the bindings, and no bindings gives an empty array. A null
        // binding fails in the constructor when bindView is called on it.
        AutoRadioButton[] buttons = new AutoRadioButton[bindings.length];
        for (int i = 0; i < buttons.length; ++i) {
            buttons[i] = new AutoRadioButton(bindings[i], group);
        }
        return buttons;
    }
    
    public AutoRadioButton(ComponentBounds binding, ButtonGroup group) {
        super(group);
        this.binding = binding;
        this.binding.bindView(this);
    }
    
    public AutoRadioButton withSelected() {
        // This must be a super call because markSelected is overridden below to forward here.
        super.markSelected();
        return this;
    }
    
    @Override
    public AutoRadioButton addSelectionListener(ItemStateListener listener) {
        super.addSelectionListener(listener);
        return this;
    }
    
    public AutoRadioButton withTextKey(String key) {
        // This must be a super call: withName is overridden below to forward here, so an
        // unqualified call would recurse.
        super.withName(key);
        updateWidth();
        return this;
    }
    
    public AutoRadioButton withTextKeyAndTip(String key, Tooltip tooltip) {
        super.withTipKey(key, tooltip);
        updateWidth();
        return this;
    }
    
    public AutoRadioButton withPlainText(String text) {
        super.withPlainName(text);
        updateWidth();
        return this;
    }
    
    public AutoRadioButton withPlainTextAndTip(String text, Tooltip tooltip) {
        super.withPlainTip(text, tooltip);
        updateWidth();
        return this;
    }
    
    @Override
    public void setFont(java.awt.Font font) {
        // Both sizes depend on the font, so both are recomputed after the superclass takes it.
        super.setFont(font);
        updateWidth();
        updateHeight();
    }
    
    @Override
    public void updateWidth() {
        // Only update if binding exists and sizing is in preferred mode
        if (binding != null && binding.isWidthPreferred()) {
            // The 50px is added on top of the text width, as in AutoCheckBox, whose border and
            // icon take the same room; text 60px wide gives 110.
            int width = getFontMetrics(getFont()).stringWidth(getText()) + 50;
            binding.setWidthPref(width);
            if (getWidth() != width) binding.refresh();
        }
    }
    
    @Override
    public void updateHeight() {
        // Only update if binding exists and sizing is in preferred mode
        if (binding != null && binding.isHeightPreferred()) {
            // A line height of 15 gives 17. Unlike updateWidth, this requests no refresh.
            binding.setHeightPref(getFontMetrics(getFont()).getHeight() + 2);
        }
    }
    
    public int getBoundWidth() {
        return binding.getWidthPref();
    }
    
    public int getBoundHeight() {
        return binding.getHeightPref();
    }
    
    @Override
    public void setBinding(ComponentBounds binding) {
        this.binding = binding;
        this.binding.setView(this);
    }

    @Override
    public ComponentBounds getBinding() {
        return binding;
    }

    /**
     * This and the overrides below redirect the inherited and interface setters to the local with*
     * methods, so each path re-measures and returns this.
     */
    @Override
    public RadioWidget withPlainTip(String text, Tooltip tooltip) {
        return withPlainTextAndTip(text, tooltip);
    }

    @Override
    public RadioWidget withPlainName(String text) {
        return withPlainText(text);
    }

    @Override
    public RadioWidget withTipKey(String key, Tooltip tooltip) {
        return withTextKeyAndTip(key, tooltip);
    }

    @Override
    public RadioWidget withName(String key) {
        return withTextKey(key);
    }

    @Override
    public RadioWidget markSelected() {
        return withSelected();
    }

    @Override
    public Widget withLabel(String text) {
        return withPlainText(text);
    }

    @Override
    public Widget withTitle(String key) {
        return withTextKey(key);
    }

    @Override
    public TooltipComponent withRawTip(String text, Tooltip tooltip) {
        return withPlainTextAndTip(text, tooltip);
    }

    @Override
    public TooltipComponent withBundleTip(String key, Tooltip tooltip) {
        return withTextKeyAndTip(key, tooltip);
    }
}

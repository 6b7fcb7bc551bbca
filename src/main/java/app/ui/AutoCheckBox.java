/*
 * A check box whose preferred size in a ComponentBounds follows its label: width is the text width
 * plus 50 pixels, and height is the font's line height plus 2. Every labeling entry point routes
 * to one of four local with* methods, which set the text through super and then re-measure the
 * width. That includes the inherited with* names and the Widget and TooltipComponent ones. A font
 * change re-measures both dimensions, but only a width change asks the binding to refresh.
 */
package app.ui;

import app.layout.ComponentBounds;
import style.Tooltip;
import app.locale.TooltipComponent;
import app.swing.CheckBoxWidget;
import app.swing2.Widget;

import java.awt.event.ItemListener;

@SuppressWarnings("serial")
public class AutoCheckBox extends CheckBoxWidget implements SizedComponent {
    private ComponentBounds binding;
    
    /**
     * Starts unselected by delegating to the three-argument constructor with false.
     */
    public AutoCheckBox(ComponentBounds binding, ItemListener itemListener) {
        this(binding, false, itemListener);
    }
    
    /**
     * The superclass is built with the selection state and listener first; bindView is then called
     * on the binding, which must therefore be non-null.
     */
    public AutoCheckBox(ComponentBounds binding, boolean isSelected, ItemListener itemListener) {
        super(isSelected, itemListener);
        this.binding = binding;
        this.binding.bindView(this);
    }
    
    public AutoCheckBox withTextKey(String key) {
        // This must be a super call because withName is overridden to forward here; an unqualified
        // call would loop. The other with* methods follow the same pattern.
        super.withName(key);
        updateWidth();
        return this;
    }
    
    public AutoCheckBox withTextKeyAndTip(String key, Tooltip tooltip) {
        super.withTipKey(key, tooltip);
        updateWidth();
        return this;
    }
    
    public AutoCheckBox withPlainText(String text) {
        super.withPlainName(text);
        updateWidth();
        return this;
    }
    
    public AutoCheckBox withPlainTextAndTip(String text, Tooltip tooltip) {
        super.withPlainTip(text, tooltip);
        updateWidth();
        return this;
    }
    
    @Override
    public void setFont(java.awt.Font font) {
        super.setFont(font);
        // Both sizes depend on the font, so both are recomputed here, whereas the text setters
        // touch only the width.
        updateWidth();
        updateHeight();
    }
    
    @Override
    public void updateWidth() {
        // Only update if binding exists and sizing is in preferred mode
        if (binding != null && binding.isWidthPreferred()) {
            // Example: text 70px wide gives a preference of 120. A refresh is requested only when
            // the current width is not already 120.
            int width = getFontMetrics(getFont()).stringWidth(getText()) + 50;
            binding.setWidthPref(width);
            if (getWidth() != width) binding.refresh();
        }
    }
    
    @Override
    public void updateHeight() {
        // Only update if binding exists and sizing is in preferred mode
        if (binding != null && binding.isHeightPreferred()) {
            // A line height of 15 gives 17. Unlike updateWidth, this requests no refresh after
            // writing the preference.
            binding.setHeightPref(getFontMetrics(getFont()).getHeight() + 2);
        }
    }
    
    public int getBoundWidth() {
        return binding.getWidthPref();
    }
    
    /**
     * Returns the binding's height preference, as last written by updateHeight or by other users
     * of the binding.
     */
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
     * methods, so each path re-measures the width and returns this.
     */
    @Override
    public CheckBoxWidget withPlainTip(String text, Tooltip tooltip) {
        return withPlainTextAndTip(text, tooltip);
    }

    @Override
    public CheckBoxWidget withPlainName(String text) {
        return withPlainText(text);
    }

    @Override
    public CheckBoxWidget withTipKey(String key, Tooltip tooltip) {
        return withTextKeyAndTip(key, tooltip);
    }

    @Override
    public CheckBoxWidget withName(String key) {
        return withTextKey(key);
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

/*
 * A spinner bound to a ComponentBounds whose size is never derived from its content. updateWidth
 * and updateHeight are empty, so the binding's own sizes stand. The local with* methods set the
 * label and tooltip through super. The inherited and interface setters forward to them, so
 * chaining returns this.
 */
package app.ui;

import app.layout.ComponentBounds;
import style.Tooltip;
import app.locale.TooltipComponent;
import app.swing.SpinnerWidget;
import app.swing2.Widget;

import javax.swing.SpinnerModel;

@SuppressWarnings("serial")
public class AutoSpinner extends SpinnerWidget implements SizedComponent {
    private ComponentBounds binding;
    
    public AutoSpinner(ComponentBounds binding) {
        super();
        this.binding = binding;
        this.binding.bindView(this);
    }
    
    /**
     * The model goes straight to the superclass. The binding must be non-null, because bindView is
     * called on it.
     */
    public AutoSpinner(ComponentBounds binding, SpinnerModel model) {
        super(model);
        this.binding = binding;
        this.binding.bindView(this);
    }
    
    public AutoSpinner withTextKey(String key) {
        // This must be a super call: withName is overridden below to forward here, so an
        // unqualified call would recurse.
        super.withName(key);
        return this;
    }
    
    public AutoSpinner withTextKeyAndTip(String key, Tooltip tooltip) {
        super.withTipKey(key, tooltip);
        return this;
    }

    public AutoSpinner withPlainText(String text) {
        super.withPlainName(text);
        return this;
    }
    
    public AutoSpinner withPlainTextAndTip(String text, Tooltip tooltip) {
        super.withPlainTip(text, tooltip);
        return this;
    }

    
    /**
     * No width is computed, even after a text change.
     */
    @Override
    public void updateWidth() { }

    @Override
    public void updateHeight() { }
    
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
     * This and the overrides below send the inherited and interface setters to the local with*
     * methods, so each returns this.
     */
    @Override
    public SpinnerWidget withPlainTip(String text, Tooltip tooltip) {
        return withPlainTextAndTip(text, tooltip);
    }

    @Override
    public SpinnerWidget withPlainName(String text) {
        return withPlainText(text);
    }

    @Override
    public SpinnerWidget withTipKey(String key, Tooltip tooltip) {
        return withTextKeyAndTip(key, tooltip);
    }

    @Override
    public SpinnerWidget withName(String key) {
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

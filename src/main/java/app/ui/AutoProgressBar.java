/*
 * A progress bar bound to a ComponentBounds whose only derived size is its height: the font's line
 * height plus 10. Width is never computed here. The text and tooltip setters only change the label
 * without re-measuring, whether reached through the local with* methods or the inherited and
 * interface names. withIndeterminate and the overridden makeIndeterminate both switch the bar to
 * indeterminate mode and return this for chaining.
 */
package app.ui;

import app.layout.ComponentBounds;
import style.Tooltip;
import app.locale.TooltipComponent;
import app.swing.ProgressWidget;
import app.swing2.Widget;

@SuppressWarnings("serial")
public class AutoProgressBar extends ProgressWidget implements SizedComponent {
    private ComponentBounds binding;
    
    public AutoProgressBar(ComponentBounds binding) {
        super();
        this.binding = binding;
        this.binding.bindView(this);
    }
    
    /**
     * min and max go straight to the superclass. The binding must be non-null, because bindView is
     * called on it.
     */
    public AutoProgressBar(ComponentBounds binding, int min, int max) {
        super(min, max);
        this.binding = binding;
        this.binding.bindView(this);
    }

    public AutoProgressBar withIndeterminate() {
        super.setIndeterminate(true);
        return this;
    }
    
    public AutoProgressBar withTextKey(String key) {
        // This must be a super call: withName is overridden below to forward here, so an
        // unqualified call would recurse.
        super.withName(key);
        return this;
    }
    
    public AutoProgressBar withTextKeyAndTip(String key, Tooltip tooltip) {
        super.withTipKey(key, tooltip);
        return this;
    }
    
    public AutoProgressBar withPlainText(String text) {
        super.withPlainName(text);
        return this;
    }
    
    public AutoProgressBar withPlainTextAndTip(String text, Tooltip tooltip) {
        super.withPlainTip(text, tooltip);
        return this;
    }

    /**
     * Width is left wholly to the binding.
     */
    @Override
    public void updateWidth() { }

    @Override
    public void updateHeight() {
        // The preference is written without consulting the binding's height mode and without a
        // refresh. For example, a 16px line height gives 26.
        binding.setHeightPref(getFontMetrics(getFont()).getHeight() + 10);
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

    @Override
    public ProgressWidget withPlainTip(String text, Tooltip tooltip) {
        return withPlainTextAndTip(text, tooltip);
    }

    @Override
    public ProgressWidget withPlainName(String text) {
        return withPlainText(text);
    }

    @Override
    public ProgressWidget withTipKey(String key, Tooltip tooltip) {
        return withTextKeyAndTip(key, tooltip);
    }

    @Override
    public ProgressWidget withName(String key) {
        return withTextKey(key);
    }

    @Override
    public ProgressWidget makeIndeterminate() {
        return withIndeterminate();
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

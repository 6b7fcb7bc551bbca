/*
 * An image label whose preferred size in a ComponentBounds is taken from its icon, using the
 * icon's own width and height. Setting an icon hands it to the superclass first. The size of the
 * inherited icon field is then copied into the binding for each axis that is in preferred mode.
 * Text and tooltip setters change only the label's text and leave the sizes alone, whether reached
 * through the local with* methods or the inherited and interface names. A null icon leaves the
 * previous preferences in place.
 */
package app.ui;

import app.layout.ComponentBounds;
import style.Tooltip;
import app.locale.TooltipComponent;
import app.swing.ImageLabel;
import app.swing2.Widget;

import javax.swing.Icon;
import javax.swing.ImageIcon;

@SuppressWarnings("serial")
public class AutoIconLabel extends ImageLabel implements SizedComponent {
    private ComponentBounds binding;

    /**
     * Defaults the mode to ImageLabel.MODE_FIT; the binding must be non-null because bindView is
     * called on it at once.
     */
    public AutoIconLabel(ComponentBounds binding, ImageIcon icon) {
        super(icon, ImageLabel.MODE_FIT);
        this.binding = binding;
        this.binding.bindView(this);
    }

    /**
     * Same as the two-argument constructor, but with an explicit ImageLabel display mode instead
     * of MODE_FIT.
     */
    public AutoIconLabel(ComponentBounds binding, ImageIcon icon, int mode) {
        super(icon, mode);
        this.binding = binding;
        this.binding.bindView(this);
    }

    public AutoIconLabel withTextKey(String key) {
        // This must be a super call: withName is overridden below to forward here, so an
        // unqualified call would recurse. The other with* methods follow the same pattern.
        super.withName(key);
        return this;
    }

    public AutoIconLabel withTextKeyAndTip(String key, Tooltip tooltip) {
        super.withTipKey(key, tooltip);
        return this;
    }

    public AutoIconLabel withPlainText(String text) {
        super.withPlainName(text);
        return this;
    }

    public AutoIconLabel withPlainTextAndTip(String text, Tooltip tooltip) {
        super.withPlainTip(text, tooltip);
        return this;
    }

    
    @Override
    public void setIcon(Icon icon) {
        // super.setIcon runs first because updateWidth and updateHeight read the inherited icon
        // field, not the argument passed in.
        super.setIcon(icon);
        updateWidth();
        updateHeight();
    }
    
    @Override
    public void updateWidth() {
        // Only update if binding exists and sizing is in preferred mode
        if (binding != null && binding.isWidthPreferred()) {
            // Example: a 48x32 icon sets width 48. The display mode plays no part in the
            // preference, which is the raw icon size.
            if (icon != null)
                binding.setWidthPref(icon.getIconWidth());
        }
    }
    
    @Override
    public void updateHeight() {
        // Only update if binding exists and sizing is in preferred mode
        if (binding != null && binding.isHeightPreferred()) {
            if (icon != null)
                binding.setHeightPref(icon.getIconHeight());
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
     * This and the overrides below send the inherited and interface text setters to the local
     * with* methods, so they return this for chaining.
     */
    @Override
    public ImageLabel withPlainTip(String text, Tooltip tooltip) {
        return withPlainTextAndTip(text, tooltip);
    }

    @Override
    public ImageLabel withPlainName(String text) {
        return withPlainText(text);
    }

    @Override
    public ImageLabel withTipKey(String key, Tooltip tooltip) {
        return withTextKeyAndTip(key, tooltip);
    }

    @Override
    public ImageLabel withName(String key) {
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

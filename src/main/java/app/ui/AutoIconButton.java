package app.ui;

import app.layout.ComponentBounds;
import style.Tooltip;
import app.locale.TooltipComponent;
import app.swing.LocalizedToggleButton;
import app.swing2.Widget;

import java.awt.event.ActionListener;

import javax.swing.Icon;

/**
 * Button sized either to its icon or to its text, depending on transparent.
 */
@SuppressWarnings("serial")
public class AutoIconButton extends LocalizedToggleButton implements SizedComponent {
    private ComponentBounds binding;
    
    /**
     * isButtonSizedToIcon is handed to the superclass, which decides which branch updateWidth and
     * updateHeight take.
     */
    public AutoIconButton(ComponentBounds binding, boolean isButtonSizedToIcon, ActionListener actionListener) {
        super(isButtonSizedToIcon, actionListener);
        this.binding = binding;
        this.binding.bindView(this);
    }
    
    public AutoIconButton(ComponentBounds binding, boolean isButtonSizedToIcon, Icon icon, Icon iconRollover, Icon iconPressed, Icon iconSelected, Icon iconRolloverSelected, ActionListener actionListener) {
        super(isButtonSizedToIcon, icon, iconRollover, iconPressed, iconSelected, iconRolloverSelected, actionListener);
        this.binding = binding;
        this.binding.bindView(this);
    }
    
    @Override
    public AutoIconButton setClipShape(java.awt.Shape shape) {
        super.setClipShape(shape);
        return this;
    }
    
    @Override
    public AutoIconButton applyStyle(Tooltip tooltip) {
        super.applyStyle(tooltip);
        return this;
    }
    
    public AutoIconButton withTextKey(String key) {
        super.setTextKey(key);
        updateWidth();
        return this;
    }
    
    public AutoIconButton withTextKeyAndTip(String key, Tooltip tooltip) {
        super.setTextKeyWithTip(key, tooltip);
        updateWidth();
        return this;
    }
    
    public AutoIconButton withPlainText(String text) {
        super.setPlainText(text);
        updateWidth();
        return this;
    }
    
    public AutoIconButton withPlainTextAndTip(String text, Tooltip tooltip) {
        super.setPlainTextWithTip(text, tooltip);
        updateWidth();
        return this;
    }
    
    @Override
    public void setFont(java.awt.Font font) {
        super.setFont(font);
        updateWidth();
        updateHeight();
    }
    
    @Override
    public void setBounds(int x, int y, int width, int height) {
        // Only delegates; no extra behaviour is added.
        super.setBounds(x, y, width, height);
    }
    
    @Override
    public void setIcon(Icon icon) {
        // The preferences are set from the new icon before super.setIcon, so they are already in
        // place when the superclass applies it. A null icon leaves the preferences as they are.
        if (binding != null && icon != null) {
            if (binding.isWidthPreferred()) {
                binding.setWidthPref(icon.getIconWidth());
            }
            if (binding.isHeightPreferred()) {
                binding.setHeightPref(icon.getIconHeight());
            }
        }
        super.setIcon(icon);
    }
    
    @Override
    public void updateWidth() {
        // Only update if binding exists and sizing is in preferred mode
        if (binding != null && binding.isWidthPreferred()) {
            // An icon-sized button with an icon takes the icon width and skips the refresh;
            // otherwise text width plus 50px is used, so text 40px wide gives 90.
            if (this.transparent && getIcon() != null) {
                binding.setWidthPref(getIcon().getIconWidth());
            } else {
                int width = getFontMetrics(getFont()).stringWidth(getText()) + 50;
                binding.setWidthPref(width);
                if (getWidth() != width) binding.refresh();
            }
        }
    }
    
    @Override
    public void updateHeight() {
        // Only update if binding exists and sizing is in preferred mode
        if (binding != null && binding.isHeightPreferred()) {
            // In the text branch the height is the bare font line height, with no padding.
            if (this.transparent && getIcon() != null) {
                binding.setHeightPref(getIcon().getIconHeight());
            } else {
                binding.setHeightPref(getFontMetrics(getFont()).getHeight());
            }
        }
    }

    public int getBoundWidth() {
        return binding.getWidthPref();
    }
    
    public int getBoundHeight() {
        // Throws if no binding was ever set.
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
    public LocalizedToggleButton setPlainTextWithTip(String text, Tooltip tooltip) {
        return withPlainTextAndTip(text, tooltip);
    }

    @Override
    public LocalizedToggleButton setPlainText(String text) {
        return withPlainText(text);
    }

    @Override
    public LocalizedToggleButton setTextKeyWithTip(String key, Tooltip tooltip) {
        return withTextKeyAndTip(key, tooltip);
    }

    @Override
    public LocalizedToggleButton setTextKey(String key) {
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

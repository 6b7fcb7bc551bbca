package app.ui;

import java.awt.Font;
import java.awt.Shape;
import java.awt.event.ActionListener;

import javax.swing.Icon;

import style.Tooltip;
import app.locale.TooltipComponent;
import app.layout.ComponentBounds;
import app.swing.StyledButton;
import app.swing2.Widget;

/**
 * A button whose text setters also update the preferred width in its binding.
 */
public class LabelButton extends StyledButton implements SizedComponent {
    
    private ComponentBounds binding;
    
    public LabelButton(ComponentBounds binding, ActionListener listener) {
        super(listener);
        this.binding = binding;
        // bindView is called before any text is set, so the binding sees this view from the start.
        binding.bindView(this);
    }
    
    public LabelButton(ComponentBounds binding, Icon icon, ActionListener listener) {
        super(icon, listener);
        this.binding = binding;
        binding.bindView(this);
    }
    
    public LabelButton(ComponentBounds binding, Icon icon, Icon rolloverIcon, 
                       Icon pressedIcon, ActionListener listener) {
        super(icon, rolloverIcon, pressedIcon, listener);
        this.binding = binding;
        binding.bindView(this);
    }
    
    @Override
    public LabelButton setClipShape(Shape shape) {
        super.setClipShape(shape);
        return this;
    }
    
    @Override
    public LabelButton withBorderStyle(Tooltip tooltip) {
        super.withBorderStyle(tooltip);
        return this;
    }
    
    public LabelButton withTextKey(String key) {
        super.withLocalizedText(key);
        updateWidth();
        return this;
    }
    
    public LabelButton withTextKeyAndTip(String key, Tooltip tooltip) {
        super.withLocalizedTooltip(key, tooltip);
        updateWidth();
        return this;
    }
    
    public LabelButton withPlainText(String text) {
        super.withText(text);
        updateWidth();
        return this;
    }
    
    public LabelButton withPlainTextAndTip(String text, Tooltip tooltip) {
        super.withTextStyled(text, tooltip);
        updateWidth();
        return this;
    }
    
    @Override
    public void setFont(Font font) {
        super.setFont(font);
        updateWidth();
        updateHeight();
    }
    
    @Override
    public void setIcon(Icon icon) {
        // Super constructors can call setIcon before binding is assigned, so null is checked; a
        // null icon leaves the preferences as they are.
        if (binding != null && icon != null) {
            if (binding.isWidthPreferred()) {
                // Preferred size follows the icon only when the binding asks for a preferred size.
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
        if (binding != null && binding.isWidthPreferred()) {
            // An icon-only button takes the icon's size; otherwise text width plus 50 px of
            // padding.
            if (noBackground && getIcon() != null) {
                binding.setWidthPref(getIcon().getIconWidth());
            } else {
                int width = getFontMetrics(getFont()).stringWidth(getText()) + 50;
                binding.setWidthPref(width);
                if (getWidth() != width) {
                    // Relayout only when the current width differs, which avoids repeated
                    // refreshes.
                    binding.refresh();
                }
            }
        }
    }
    
    @Override
    public void updateHeight() {
        if (binding != null && binding.isHeightPreferred()) {
            if (noBackground && getIcon() != null) {
                binding.setHeightPref(getIcon().getIconHeight());
            } else {
                binding.setHeightPref(getFontMetrics(getFont()).getHeight());
            }
        }
    }
    
    @Override
    public void setBinding(ComponentBounds binding) {
        this.binding = binding;
        binding.setView(this);
    }
    
    @Override
    public ComponentBounds getBinding() {
        return binding;
    }
    
    public int getBindingWidth() {
        return binding.getWidthPref();
    }
    
    public int getBindingHeight() {
        return binding.getHeightPref();
    }
    
    /**
     * The overrides send the super setter names to the local methods, so each change also updates
     * the width.
     */
    @Override
    public StyledButton withTextStyled(String text, Tooltip tooltip) {
        return withPlainTextAndTip(text, tooltip);
    }
    
    @Override
    public StyledButton withText(String text) {
        return withPlainText(text);
    }
    
    @Override
    public StyledButton withLocalizedTooltip(String key, Tooltip tooltip) {
        return withTextKeyAndTip(key, tooltip);
    }
    
    @Override
    public StyledButton withLocalizedText(String key) {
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

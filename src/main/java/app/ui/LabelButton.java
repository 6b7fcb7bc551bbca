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
    
    public LabelButton(ComponentBounds v_size, ActionListener v_action) {
        super(v_action);
        binding = v_size;
        // bindView is called before any text is set, so the binding sees this view from the start.
        binding.bindView(this);
    }
    
    public LabelButton(ComponentBounds v_size, Icon v_background, ActionListener v_action) {
        super(v_background, v_action);
        binding = v_size;
        binding.bindView(this);
    }
    
    public LabelButton(ComponentBounds v_size, Icon v_background, Icon v_rollover, 
                       Icon v_pressed, ActionListener v_action) {
        super(v_background, v_rollover, v_pressed, v_action);
        binding = v_size;
        binding.bindView(this);
    }
    
    @Override
    public LabelButton setClipShape(Shape v_shape) {
        super.setClipShape(v_shape);
        return this;
    }
    
    @Override
    public LabelButton withBorderStyle(Tooltip v_state) {
        super.withBorderStyle(v_state);
        return this;
    }
    
    public LabelButton withText2(String v_content) {
        super.withLocalizedText(v_content);
        updateWidth();
        return this;
    }
    
    public LabelButton withTextBorder(String v_content, Tooltip v_border) {
        super.withLocalizedTooltip(v_content, v_border);
        updateWidth();
        return this;
    }
    
    public LabelButton withTitle2(String v_content) {
        super.withText(v_content);
        updateWidth();
        return this;
    }
    
    public LabelButton withTitleBorder(String v_content, Tooltip v_border) {
        super.withTextStyled(v_content, v_border);
        updateWidth();
        return this;
    }
    
    @Override
    public void setFont(Font v_typography) {
        super.setFont(v_typography);
        updateWidth();
        updateHeight();
    }
    
    @Override
    public void setIcon(Icon v_background) {
        // Super constructors can call setIcon before binding is assigned, so null is checked; a
        // null icon leaves the preferences as they are.
        if (binding != null && v_background != null) {
            if (binding.isWidthPreferred()) {
                // Preferred size follows the icon only when the binding asks for a preferred size.
                binding.setWidthPref(v_background.getIconWidth());
            }
            if (binding.isHeightPreferred()) {
                binding.setHeightPref(v_background.getIconHeight());
            }
        }
        super.setIcon(v_background);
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
    public void setBinding(ComponentBounds v_binding) {
        binding = v_binding;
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
    public StyledButton withTextStyled(String v_content, Tooltip v_border) {
        return withTitleBorder(v_content, v_border);
    }
    
    @Override
    public StyledButton withText(String v_content) {
        return withTitle2(v_content);
    }
    
    @Override
    public StyledButton withLocalizedTooltip(String v_content, Tooltip v_border) {
        return withTextBorder(v_content, v_border);
    }
    
    @Override
    public StyledButton withLocalizedText(String v_content) {
        return withText2(v_content);
    }

    @Override
    public Widget withLabel(String v_content) {
        return withTitle2(v_content);
    }
    
    @Override
    public Widget withTitle(String v_content) {
        return withText2(v_content);
    }
    
    @Override
    public TooltipComponent withRawTip(String v_content, Tooltip v_border) {
        return withTitleBorder(v_content, v_border);
    }

    @Override
    public TooltipComponent withBundleTip(String v_content, Tooltip v_border) {
        return withTextBorder(v_content, v_border);
    }
    
}

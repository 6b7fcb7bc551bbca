package app.ui;

import java.awt.Font;

import style.Tooltip;
import app.locale.TooltipComponent;
import app.layout.ComponentBounds;
import input.TextRule;
import app.swing.PlaceholderTextField;
import app.swing2.Widget;

/**
 * A text field whose preferred width follows its text plus 50 px.
 */
public class TextLabel extends PlaceholderTextField implements SizedComponent {
    
    private ComponentBounds binding;
    
    public TextLabel(ComponentBounds v_size) {
        binding = v_size;
        binding.bindView(this);
    }
    
    @Override
    public TextLabel withAlwaysClear(boolean v_clear) {
        super.withAlwaysClear(v_clear);
        return this;
    }
    
    @Override
    public TextLabel withFilters(TextRule ... v_filters) {
        super.withFilters(v_filters);
        return this;
    }
    
    @Override
    public TextLabel withMaxLength(int v_maxLength, TextRule ... v_filters) {
        super.withMaxLength(v_maxLength, v_filters);
        return this;
    }
    
    @Override
    public TextLabel withFiltersAndMaxLength(boolean v_clear, int v_maxLength, TextRule ... v_filters) {
        super.withFiltersAndMaxLength(v_clear, v_maxLength, v_filters);
        return this;
    }
    
    @Override
    public TextLabel applyFilters(boolean v_clear, TextRule ... v_filters) {
        super.applyFilters(v_clear, v_filters);
        return this;
    }
    
    public TextLabel withText(String v_content) {
        super.withLocalizedPlaceholder(v_content);
        updateWidth();
        return this;
    }
    
    public TextLabel withTextBorder(String v_content, Tooltip v_border) {
        super.withLocalizedPlaceholderTooltip(v_content, v_border);
        updateWidth();
        return this;
    }
    
    public TextLabel withTitle5(String v_content) {
        super.withPlaceholder(v_content);
        updateWidth();
        return this;
    }
    
    public TextLabel withTitleBorder(String v_content, Tooltip v_border) {
        super.withPlaceholderStyled(v_content, v_border);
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
    public void updateWidth() {
        if (binding != null && binding.isWidthPreferred()) {
            // The width follows the current text, not the placeholder, though placeholder setters
            // call it.
            int width = getFontMetrics(getFont()).stringWidth(getText()) + 50;
            binding.setWidthPref(width);
            if (getWidth() != width) {
                binding.refresh();
            }
        }
    }
    
    @Override
    public void updateHeight() {
        if (binding != null && binding.isHeightPreferred()) {
            // Font line height plus 8 px, as in DropdownBox.
            int height = getFontMetrics(getFont()).getHeight() + 8;
            binding.setHeightPref(height);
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

    @Override
    public PlaceholderTextField withPlaceholderStyled(String v_content, Tooltip v_border) {
        return withTitleBorder(v_content, v_border);
    }
    
    @Override
    public PlaceholderTextField withPlaceholder(String v_content) {
        return withTitle5(v_content);
    }
    
    @Override
    public PlaceholderTextField withLocalizedPlaceholder(String v_content) {
        return withText(v_content);
    }
    
    @Override
    public PlaceholderTextField withLocalizedPlaceholderTooltip(String v_content, Tooltip v_border) {
        return withTextBorder(v_content, v_border);
    }

    @Override
    public Widget withLabel(String v_content) {
        return withTitle5(v_content);
    }

    @Override
    public Widget withTitle(String v_content) {
        return withText(v_content);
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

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
    
    public TextLabel(ComponentBounds binding) {
        this.binding = binding;
        binding.bindView(this);
    }
    
    @Override
    public TextLabel withAlwaysClear(boolean clear) {
        super.withAlwaysClear(clear);
        return this;
    }
    
    @Override
    public TextLabel withFilters(TextRule ... filters) {
        super.withFilters(filters);
        return this;
    }
    
    @Override
    public TextLabel withMaxLength(int maxLength, TextRule ... filters) {
        super.withMaxLength(maxLength, filters);
        return this;
    }
    
    @Override
    public TextLabel withFiltersAndMaxLength(boolean escapable, int maxLength, TextRule ... filters) {
        super.withFiltersAndMaxLength(escapable, maxLength, filters);
        return this;
    }
    
    @Override
    public TextLabel applyFilters(boolean escapable, TextRule ... filters) {
        super.applyFilters(escapable, filters);
        return this;
    }
    
    public TextLabel withPlaceholderKey(String key) {
        super.withLocalizedPlaceholder(key);
        updateWidth();
        return this;
    }
    
    public TextLabel withPlaceholderKeyAndTip(String key, Tooltip tooltip) {
        super.withLocalizedPlaceholderTooltip(key, tooltip);
        updateWidth();
        return this;
    }
    
    public TextLabel withPlainPlaceholder(String text) {
        super.withPlaceholder(text);
        updateWidth();
        return this;
    }
    
    public TextLabel withPlainPlaceholderAndTip(String text, Tooltip tooltip) {
        super.withPlaceholderStyled(text, tooltip);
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

    @Override
    public PlaceholderTextField withPlaceholderStyled(String text, Tooltip tooltip) {
        return withPlainPlaceholderAndTip(text, tooltip);
    }
    
    @Override
    public PlaceholderTextField withPlaceholder(String text) {
        return withPlainPlaceholder(text);
    }
    
    @Override
    public PlaceholderTextField withLocalizedPlaceholder(String key) {
        return withPlaceholderKey(key);
    }
    
    @Override
    public PlaceholderTextField withLocalizedPlaceholderTooltip(String key, Tooltip tooltip) {
        return withPlaceholderKeyAndTip(key, tooltip);
    }

    @Override
    public Widget withLabel(String text) {
        return withPlainPlaceholder(text);
    }

    @Override
    public Widget withTitle(String key) {
        return withPlaceholderKey(key);
    }

    @Override
    public TooltipComponent withRawTip(String text, Tooltip tooltip) {
        return withPlainPlaceholderAndTip(text, tooltip);
    }
    
    @Override
    public TooltipComponent withBundleTip(String key, Tooltip tooltip) {
        return withPlaceholderKeyAndTip(key, tooltip);
    }
    
}

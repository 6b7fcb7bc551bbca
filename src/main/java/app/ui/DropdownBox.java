package app.ui;

import java.awt.Font;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import style.Tooltip;
import app.locale.TooltipComponent;
import app.layout.ComponentBounds;
import app.theme.Theme;
import app.swing.PlaceholderTextField;
import app.swing.StyledComboBox;
import app.swing2.ItemStateListener;
import app.swing2.SwingUtils;
import app.swing2.Widget;

/**
 * A combo box whose preferred width follows its widest item.
 */
public class DropdownBox extends StyledComboBox implements SizedComponent {
    
    private ComponentBounds binding;
    private String[] items;
    
    public DropdownBox(ComponentBounds binding, String ... items) {
        this.items = items;
        this.binding = binding;
        binding.bindView(this);
        // setModel takes the items from the model and runs updateWidth, so binding must be
        // assigned first.
        setModel(new DefaultComboBoxModel<>(items));
    }
    
    @Override
    public DropdownBox bindTextField(PlaceholderTextField textField, boolean startsSwitched) {
        super.bindTextField(textField, startsSwitched);
        return this;
    }

    @Override
    public DropdownBox withItemListener(ItemStateListener listener) {
        super.withItemListener(listener);
        return this;
    }
    
    @Override
    public void setModel(ComboBoxModel model) {
        items = new String[model.getSize()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(model.getElementAt(i));
        }
        super.setModel(model);
        updateWidth();
    }
    
    public DropdownBox withTextKey(String key) {
        super.withLocalizedText(key);
        return this;
    }
    
    public DropdownBox withTextKeyAndTip(String key, Tooltip tooltip) {
        super.withLocalizedTooltip(key, tooltip);
        return this;
    }
    
    public DropdownBox withPlainText(String text) {
        super.withText(text);
        return this;
    }
    
    public DropdownBox withPlainTextAndTip(String text, Tooltip tooltip) {
        super.withTextStyled(text, tooltip);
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
            // Measured with the theme font, not this box's own font, plus 45 px for the arrow and
            // padding.
            int width = SwingUtils.maxWidth(Theme.currentFont(), items) + 45;
            binding.setWidthPref(width);
        }
    }
    
    @Override
    public void updateHeight() {
        if (binding != null && binding.isHeightPreferred()) {
            // Font line height plus 8 px of padding.
            int height = getFontMetrics(getFont()).getHeight() + 8;
            binding.setHeightPref(height);
        }
    }
    
    public int getBindingWidth() {
        return binding.getWidthPref();
    }
    
    public int getBindingHeight() {
        return binding.getHeightPref();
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

    @Override
    public StyledComboBox withTextStyled(String text, Tooltip tooltip) {
        return withPlainTextAndTip(text, tooltip);
    }
    
    @Override
    public StyledComboBox withText(String text) {
        return withPlainText(text);
    }
    
    @Override
    public StyledComboBox withLocalizedTooltip(String key, Tooltip tooltip) {
        return withTextKeyAndTip(key, tooltip);
    }
    
    @Override
    public StyledComboBox withLocalizedText(String key) {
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

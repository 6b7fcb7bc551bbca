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
    
    public DropdownBox(ComponentBounds v_size, String ... v_items) {
        items = v_items;
        binding = v_size;
        binding.bindView(this);
        // setModel takes the items from the model and runs updateWidth, so binding must be
        // assigned first.
        setModel(new DefaultComboBoxModel<>(v_items));
    }
    
    @Override
    public DropdownBox bindTextField(PlaceholderTextField v_customField, boolean v_free) {
        super.bindTextField(v_customField, v_free);
        return this;
    }

    @Override
    public DropdownBox withItemListener(ItemStateListener v_stateHandler) {
        super.withItemListener(v_stateHandler);
        return this;
    }
    
    @Override
    public void setModel(ComboBoxModel v_model) {
        items = new String[v_model.getSize()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(v_model.getElementAt(i));
        }
        super.setModel(v_model);
        updateWidth();
    }
    
    public DropdownBox indexOfPrefix(String v_text) {
        super.withLocalizedText(v_text);
        return this;
    }
    
    public DropdownBox withTextBorder(String v_content, Tooltip v_border) {
        super.withLocalizedTooltip(v_content, v_border);
        return this;
    }
    
    public DropdownBox withTitle3(String v_content) {
        super.withText(v_content);
        return this;
    }
    
    public DropdownBox withTitleBorder(String v_content, Tooltip v_border) {
        super.withTextStyled(v_content, v_border);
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
    public void setBinding(ComponentBounds v_binding) {
        binding = v_binding;
        binding.setView(this);
    }
    
    @Override
    public ComponentBounds getBinding() {
        return binding;
    }

    @Override
    public StyledComboBox withTextStyled(String v_content, Tooltip v_border) {
        return withTitleBorder(v_content, v_border);
    }
    
    @Override
    public StyledComboBox withText(String v_content) {
        return withTitle3(v_content);
    }
    
    @Override
    public StyledComboBox withLocalizedTooltip(String v_content, Tooltip v_border) {
        return withTextBorder(v_content, v_border);
    }
    
    @Override
    public StyledComboBox withLocalizedText(String v_content) {
        return indexOfPrefix(v_content);
    }

    @Override
    public Widget withLabel(String v_content) {
        return withTitle3(v_content);
    }
    
    @Override
    public Widget withTitle(String v_content) {
        return indexOfPrefix(v_content);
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

package app.ui;

import app.layout.ComponentBounds;
import style.BorderStyle;
import style.Layout;
import swing.ToggleButton;
import app.swing2.Widget;

/**
 * Toggle button sized exactly to its text width, with no padding.
 */
@SuppressWarnings("serial")
public class AutoToggleButton extends ToggleButton implements SizedComponent {
    private ComponentBounds binding;
    
    public AutoToggleButton(ComponentBounds binding) {
        // The binding must be non-null because bindView is called on it at once.
        super();
        this.binding = binding;
        this.binding.bindView(this);
    }
    
    public AutoToggleButton withText(String text) {
        super.withName(text);
        // Each setter recomputes the width after the text changes.
        updateWidth();
        
        return this;
    }
    
    public AutoToggleButton withLocalizedText(String text, BorderStyle border) {
        super.withTipKey(text, border);
        updateWidth();
        
        return this;
    }
    
    public AutoToggleButton withToolTip(String text) {
        super.withPlainName(text);
        updateWidth();
        
        return this;
    }
    
    public AutoToggleButton withLocalizedToolTip(String text, BorderStyle border) {
        super.withPlainTip(text, border);
        updateWidth();
        
        return this;
    }
    
    @Override
    public void setFont(java.awt.Font font) {
        // A font change affects only the width; the height is not derived.
        super.setFont(font);
        updateWidth();
    }
    
    @Override
    public void updateWidth() {
        // Only update if binding exists and sizing is in preferred mode
        if (binding != null && binding.isWidthPreferred()) {
            // There is no padding, so this is the bare string width.
            int textLength = getFontMetrics(this.getFont()).stringWidth(getText());
            
            binding.setWidthPref(textLength);
            // Refreshes only when the current width differs.
            if (getWidth() != textLength) binding.refresh();
        }
    }
    
    @Override
    public void updateHeight() { }
    
    public int getBoundWidth() {
        return binding.getWidthPref();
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
    public ToggleButton withPlainTip(String text, BorderStyle border) {
        return withLocalizedToolTip(text, border);
    }

    @Override
    public ToggleButton withPlainName(String text) {
        return withToolTip(text);
    }

    @Override
    public ToggleButton withTipKey(String text, BorderStyle border) {
        return withLocalizedText(text, border);
    }

    @Override
    public ToggleButton withName(String text) {
        return withText(text);
    }

    @Override
    public Widget applyToolTip(String text) {
        return withToolTip(text);
    }

    @Override
    public Widget applyText(String text) {
        return withText(text);
    }

    @Override
    public Layout applyLocalizedToolTip(String text, BorderStyle border) {
        return withLocalizedToolTip(text, border);
    }

    @Override
    public Layout applyLocalizedText(String text, BorderStyle border) {
        return withLocalizedText(text, border);
    }
}

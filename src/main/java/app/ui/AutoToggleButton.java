/*
 * A toggle button whose preferred width in a ComponentBounds is exactly its text width in the
 * current font, with no padding. Every text setter sets the text through super and then
 * re-measures, whether it is a local with* method or an inherited or interface name that forwards
 * to one. A font change re-measures too. Height is not derived.
 */
package app.ui;

import app.layout.ComponentBounds;
import style.Tooltip;
import app.locale.TooltipComponent;
import app.swing.LocalizedToggleButton;
import app.swing2.Widget;

@SuppressWarnings("serial")
public class AutoToggleButton extends LocalizedToggleButton implements SizedComponent {
    private ComponentBounds binding;
    
    public AutoToggleButton(ComponentBounds binding) {
        // Passes the same two arguments that AutoIconButton passes as isButtonSizedToIcon and
        // actionListener: false and no listener. The binding must be non-null, because bindView is
        // called on it.
        super(false, null);
        this.binding = binding;
        this.binding.bindView(this);
    }
    
    public AutoToggleButton withTextKey(String key) {
        // This must be a super call: setTextKey is overridden below to forward here, so an
        // unqualified call would recurse.
        super.setTextKey(key);
        updateWidth();
        
        return this;
    }
    
    public AutoToggleButton withTextKeyAndTip(String key, Tooltip tooltip) {
        super.setTextKeyWithTip(key, tooltip);
        updateWidth();
        
        return this;
    }
    
    public AutoToggleButton withPlainText(String text) {
        super.setPlainText(text);
        updateWidth();
        
        return this;
    }
    
    public AutoToggleButton withPlainTextAndTip(String text, Tooltip tooltip) {
        super.setPlainTextWithTip(text, tooltip);
        updateWidth();
        
        return this;
    }
    
    @Override
    public void setFont(java.awt.Font font) {
        super.setFont(font);
        updateWidth();
    }
    
    @Override
    public void updateWidth() {
        // Only update if binding exists and sizing is in preferred mode
        if (binding != null && binding.isWidthPreferred()) {
            // Text 80px wide gives exactly 80, where AutoButton gives 81 and AutoIconButton's text
            // case gives 130.
            int textLength = getFontMetrics(this.getFont()).stringWidth(getText());
            
            binding.setWidthPref(textLength);
            // A refresh is requested only when the current width differs from the new preference.
            if (getWidth() != textLength) binding.refresh();
        }
    }
    
    /**
     * Height is left to the binding.
     */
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

    /**
     * This and the overrides below route every inherited and interface text setter to the local
     * with* methods, so each path re-measures the width.
     */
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

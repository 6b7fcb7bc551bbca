/*
 * Wraps a localized text area so that its preferred width in a ComponentBounds follows its text.
 * Every text setter funnels into one of four with* methods, which set the text through the
 * superclass and then call updateWidth. That includes the local chaining names, the inherited set*
 * names and the Widget and TooltipComponent names. updateWidth measures getText() in the current
 * font, writes the result into the binding, and asks for a refresh only when the laid-out width
 * differs. Height is never derived here.
 */
package app.ui;

import app.layout.ComponentBounds;
import style.Tooltip;
import app.locale.TooltipComponent;
import app.swing.LocalizedTextArea;
import app.swing2.Widget;

/**
 * Text button whose preferred width is its text width plus the caret's pixel, with no padding added.
 */
@SuppressWarnings("serial")
public class AutoButton extends LocalizedTextArea implements SizedComponent {
    private ComponentBounds binding;
    
    /**
     * The binding must be non-null, because bindView is called on it at once; a null argument
     * fails with a NullPointerException.
     */
    public AutoButton(ComponentBounds binding) {
        this.binding = binding;
        this.binding.bindView(this);
    }
    
    public AutoButton withTextKey(String key) {
        // This must be a super call: setTextKey is overridden below to forward here, so an
        // unqualified call would recurse without end. The same holds for the other three with*
        // methods.
        super.setTextKey(key);
        updateWidth();
        
        return this;
    }
    
    public AutoButton withTextKeyAndTip(String key, Tooltip tooltip) {
        super.setTextKeyWithTip(key, tooltip);
        updateWidth();
        
        return this;
    }
    
    public AutoButton withPlainText(String text) {
        super.setPlainText(text);
        updateWidth();
        
        return this;
    }
    
    public AutoButton withPlainTextAndTip(String text, Tooltip tooltip) {
        super.setPlainTextWithTip(text, tooltip);
        updateWidth();
        
        return this;
    }
    
    @Override
    public void setFont(java.awt.Font font) {
        super.setFont(font);
        updateWidth();
    }
    
    /**
     * Runs after every text change and from setFont. Every constructor and setBinding dereference
     * binding, so it is non-null once construction ends. The null check therefore matters only for
     * calls that arrive while the superclass constructor runs.
     */
    @Override
    public void updateWidth() {
        // Only update if binding exists and sizing is in preferred mode
        if (binding != null && binding.isWidthPreferred()) {
            // The string width in the current font plus the one pixel the text view keeps free for
            // the caret; without it the wrapping text area breaks off the last letter.
            int textLength =  getFontMetrics(this.getFont()).stringWidth(getText()) + 1;
            binding.setWidthPref(textLength);
            // Example: text 80px wide gives 81. If the view is already 81 wide, no refresh is
            // requested; otherwise the binding is asked to refresh.
            if (getWidth() != textLength) binding.refresh();
        }
    }
    
    /**
     * No font-based height is computed for this view, so the binding's height stands as it is.
     */
    @Override
    public void updateHeight() { }
    
    /**
     * Returns the width preference last written to the binding, whether by updateWidth or by other
     * users of the binding.
     */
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
     * This and the overrides below send each inherited or interface text setter to the matching
     * with* method. Any path therefore re-measures the width and returns this.
     */
    @Override
    public LocalizedTextArea setPlainTextWithTip(String text, Tooltip tooltip) {
        return withPlainTextAndTip(text, tooltip);
    }

    @Override
    public LocalizedTextArea setPlainText(String text) {
        return withPlainText(text);
    }

    @Override
    public LocalizedTextArea setTextKeyWithTip(String key, Tooltip tooltip) {
        return withTextKeyAndTip(key, tooltip);
    }

    @Override
    public LocalizedTextArea setTextKey(String key) {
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

/*
 * A styled label whose preferred size in a ComponentBounds follows its text: width is the inner
 * label's text width plus 20, and height is the font's line height plus 5. Both local text setters
 * set the text through the superclass and re-measure the width. The overridden withLabel and
 * withTitle route back to them, and a font change re-measures both axes.
 */
package app.ui;

import app.layout.ComponentBounds;
import app.swing.StyledLabel;

@SuppressWarnings("serial")
public class AutoLabel extends StyledLabel implements SizedComponent {
    private ComponentBounds binding;

    public AutoLabel(ComponentBounds binding) {
        this.binding = binding;
        this.binding.bindView(this);
    }

    public AutoLabel withTextKey(String key) {
        // This must be a super call: withTitle is overridden below to forward here, so an
        // unqualified call would recurse.
        super.withTitle(key);
        updateWidth();
        return this;
    }

    public AutoLabel withPlainText(String text) {
        super.withLabel(text);
        updateWidth();
        return this;
    }

    @Override
    public void setFont(java.awt.Font font) {
        // The text is measured again with the new font.
        super.setFont(font);
        updateWidth();
        updateHeight();
    }

    @Override
    public void updateWidth() {
        // Only update if binding exists and sizing is in preferred mode
        if (binding != null && binding.isWidthPreferred()) {
            // Measures the inner label's text with this component's font. For example, text 100px
            // wide gives 120.
            int width = getLabel().getFontMetrics(getFont()).stringWidth(getLabel().getText()) + 20;
            binding.setWidthPref(width);
            if (getWidth() != width) binding.refresh();
        }
    }
    
    @Override
    public void updateHeight() {
        // Only update if binding exists and sizing is in preferred mode
        if (binding != null && binding.isHeightPreferred()) {
            // A line height of 15 gives 20, and a refresh is requested only if the current height
            // differs.
            int height = getFontMetrics(getFont()).getHeight() + 5;
            binding.setHeightPref(height);
            if (getHeight() != height) binding.refresh();
        }
    }

    public int getBoundWidth() {
        return binding.getWidthPref();
    }
    
    public int getBoundHeight() {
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
    public StyledLabel withLabel(String text) {
        return withPlainText(text);
    }

    @Override
    public StyledLabel withTitle(String key) {
        return withTextKey(key);
    }
}

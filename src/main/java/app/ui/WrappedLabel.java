package app.ui;

import java.awt.Font;
import java.awt.FontMetrics;
import java.util.ArrayList;

import style.Tooltip;
import app.locale.TooltipComponent;
import app.layout.ComponentBounds;
import app.swing.StyledHtmlPane;
import app.swing2.SwingUtils;
import app.swing2.Widget;
import ui.FontTheme;

/**
 * An HTML pane whose preferred width is the widest visible line of its markup.
 */
public class WrappedLabel extends StyledHtmlPane implements SizedComponent {
    
    private ComponentBounds binding;
    
    public WrappedLabel(ComponentBounds binding) {
        this.binding = binding;
        binding.bindView(this);
    }
    
    public WrappedLabel withTextKey(String key) {
        super.withLocalizedText(key);
        updateWidth();
        return this;
    }
    
    public WrappedLabel withTextKeyAndTip(String key, Tooltip tooltip) {
        super.withLocalizedTooltip(key, tooltip);
        updateWidth();
        return this;
    }
    
    public WrappedLabel withPlainText(String text) {
        super.withText(text);
        updateWidth();
        return this;
    }
    
    public WrappedLabel withPlainTextAndTip(String text, Tooltip tooltip) {
        super.withTextStyled(text, tooltip);
        updateWidth();
        return this;
    }

    @Override
    public void updateWidth() {
        if (binding != null && binding.isWidthPreferred()) {
            String value = getText();
            // Lines split on br and p tags; other tags stay in the row until cleaned below.
            String[] rows = value.split("<br>|</br>|<p>|</p>");
            FontMetrics typography = getFontMetrics(getFont());
            FontMetrics boldGrammar = getFontMetrics(FontTheme.deriveFont(getFont(), Font.BOLD));
            ArrayList<Integer> sizes = new ArrayList<>();
            for (String row : rows) {
                // bold tags are kept as a marker, all other tags are stripped
                String clean = row.replaceAll("<b>|</b>", "?b?").replaceAll("\\<[^>]*>", "").replace("\n", "");
                if (!clean.isEmpty()) {
                    clean = trimSpaces(clean);
                    if (clean != null) {
                        row = clean.replace("?b?", "");
                        // A row that lost markers had bold text and is measured wholly with the
                        // bold font.
                        if (clean.length() == row.length()) {
                            sizes.add(typography.stringWidth(row));
                        } else {
                            sizes.add(boldGrammar.stringWidth(row));
                        }
                    }
                }
                // Runs once per row, using the widest row so far plus 10 px; an empty sizes list
                // goes to SwingUtils.maxOf.
                int max = SwingUtils.maxOf(sizes) + 10;
                binding.setWidthPref(max);
                if (getWidth() != max) {
                    binding.refresh();
                }
            }
        }
    }
    
    private static String trimSpaces(String value) {
        // All-space rows give null and are not measured.
        if (value.replace(" ", "").isEmpty()) {
            return null;
        }
        int begin = 0, end = value.length() - 1;
        while (begin < value.length() && value.charAt(begin) == ' ') {
            begin++;
        }
        while (end > begin && value.charAt(end) == ' ') {
            end--;
        }
        return value.substring(begin, end + 1);
    }
    
    @Override
    public void updateHeight() {
        // the height is not adjusted to the content
    }
    
    public int getBindingWidth() {
        return binding.getWidthPref();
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
    public StyledHtmlPane withTextStyled(String text, Tooltip tooltip) {
        return withPlainTextAndTip(text, tooltip);
    }

    @Override
    public StyledHtmlPane withText(String text) {
        return withPlainText(text);
    }
    
    @Override
    public StyledHtmlPane withLocalizedTooltip(String key, Tooltip tooltip) {
        return withTextKeyAndTip(key, tooltip);
    }
    
    @Override
    public StyledHtmlPane withLocalizedText(String key) {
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
    public TooltipComponent withBundleTip(String key, Tooltip tooltip) {
        return withTextKeyAndTip(key, tooltip);
    }

    @Override
    public TooltipComponent withRawTip(String text, Tooltip tooltip) {
        return withPlainTextAndTip(text, tooltip);
    }
    
}

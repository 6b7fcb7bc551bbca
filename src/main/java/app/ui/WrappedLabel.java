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
    
    public WrappedLabel(ComponentBounds v_binding) {
        binding = v_binding;
        binding.bindView(this);
    }
    
    public WrappedLabel withTitle4(String v_content) {
        super.withLocalizedText(v_content);
        updateWidth();
        return this;
    }
    
    public WrappedLabel withTitleBorder(String v_content, Tooltip v_border) {
        super.withLocalizedTooltip(v_content, v_border);
        updateWidth();
        return this;
    }
    
    public WrappedLabel withText3(String v_content) {
        super.withText(v_content);
        updateWidth();
        return this;
    }
    
    public WrappedLabel withTextBorder(String v_content, Tooltip v_border) {
        super.withTextStyled(v_content, v_border);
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
    
    private static String trimSpaces(String v_value) {
        // All-space rows give null and are not measured.
        if (v_value.replace(" ", "").isEmpty()) {
            return null;
        }
        int begin = 0, end = v_value.length() - 1;
        while (begin < v_value.length() && v_value.charAt(begin) == ' ') {
            begin++;
        }
        while (end > begin && v_value.charAt(end) == ' ') {
            end--;
        }
        return v_value.substring(begin, end + 1);
    }
    
    @Override
    public void updateHeight() {
        // the height is not adjusted to the content
    }
    
    public int getBindingWidth() {
        return binding.getWidthPref();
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
    public StyledHtmlPane withTextStyled(String v_content, Tooltip v_border) {
        return withTextBorder(v_content, v_border);
    }

    @Override
    public StyledHtmlPane withText(String v_content) {
        return withText3(v_content);
    }
    
    @Override
    public StyledHtmlPane withLocalizedTooltip(String v_content, Tooltip v_border) {
        return withTitleBorder(v_content, v_border);
    }
    
    @Override
    public StyledHtmlPane withLocalizedText(String v_content) {
        return withTitle4(v_content);
    }

    @Override
    public Widget withLabel(String v_content) {
        return withText3(v_content);
    }

    @Override
    public Widget withTitle(String v_content) {
        return withTitle4(v_content);
    }
    
    @Override
    public TooltipComponent withBundleTip(String v_content, Tooltip v_border) {
        return withTitleBorder(v_content, v_border);
    }

    @Override
    public TooltipComponent withRawTip(String v_content, Tooltip v_border) {
        return withTextBorder(v_content, v_border);
    }
    
}

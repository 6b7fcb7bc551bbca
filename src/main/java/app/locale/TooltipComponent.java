package app.locale;

import java.awt.Dimension;

import javax.swing.JToolTip;

import style.Tooltip;

/**
 * A widget whose text and tooltip can be set in one call, from plain text or from a message key.
 * The theme places its tooltip (the popup) from its bounds and the popup's size.
 */
public interface TooltipComponent {
    void setPosition(int x, int y);

    int getOriginX();

    int getOriginY();

    TooltipComponent withRawTip(String text, Tooltip style);

    TooltipComponent withBundleTip(String key, Tooltip style);

    int getY();

    int getWidth();

    int getHeight();

    JToolTip createToolTip();

    String getToolTipText();

    default int popupWidth() {
        return popupSize().width;
    }

    default int popupHeight() {
        return popupSize().height;
    }

    /**
     * The preferred size of the tooltip showing the current tooltip text.
     */
    default Dimension popupSize() {
        // Every call builds and measures a tooltip, so popupWidth and popupHeight each measure
        // once.
        JToolTip tip = createToolTip();
        // Set before measuring, since the preferred size depends on the text.
        tip.setTipText(getToolTipText());
        return tip.getPreferredSize();
    }
}

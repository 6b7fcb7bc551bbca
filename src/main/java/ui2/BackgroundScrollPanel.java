package ui2;

import java.awt.Color;
import java.awt.Dimension;

import app.layout.ComponentBounds;
import app.swing2.Widget;
import app.theme.Theme;

/**
 * Scroll panel from the create factories; on close it resets the content background to the theme
 * default before closing the content.
 */
final class BackgroundScrollPanel extends ScrollPanel {
    BackgroundScrollPanel(ComponentBounds context, Color initialColor, Dimension size) {
        super(context, initialColor, size);
    }

    @Override
    public void close() {
        content.setBackground(Theme.defaultBackground());
        content.close();
    }

    @Override
    public Widget withLabel(String title) {
        return super.withCaption(title);
    }

    @Override
    public Widget withTitle(String name) {
        return super.withName(name);
    }
}

/*
 * Scroll panel variant that ScrollPanel.create returns; on close it resets the content's
 * background to the theme default before closing the content.
 */
package ui2;

import java.awt.Color;
import java.awt.Dimension;

import app.layout.ComponentBounds;
import app.swing2.Widget;
import app.theme.Theme;

final class BackgroundScrollPanel extends ScrollPanel {
    ScrollPanel self = this;

    BackgroundScrollPanel(ComponentBounds context, Color initialColor, Dimension size) {
        super(context, initialColor, size);
    }

    /**
     * The background reset runs first, then content.close closes each of the content's children.
     */
    @Override
    public void close() {
        self.content.setBackground(Theme.defaultBackground());
        self.content.close();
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

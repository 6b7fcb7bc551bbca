/*
 * Separator drawn as a solid block of the theme's separator colour.
 */
package app.menu;

import java.awt.Graphics;

import javax.swing.JSeparator;

import app.theme.Theme;

public class MenuSeparator extends JSeparator {
    @Override
    protected void paintComponent(Graphics g) {
        // Does not call super, so a fill of the full bounds replaces the default line painting.
        g.setColor(Theme.separatorColor());
        g.fillRect(0, 0, getWidth(), getHeight());
    }
}

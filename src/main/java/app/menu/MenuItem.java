/*
 * Menu item styled from Theme when constructed, with text setters that return the item for
 * chaining.
 */
package app.menu;

import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import app.theme.Theme;
import lang.Messages;

public class MenuItem extends JMenuItem {
    public MenuItem() {
        setFont(Theme.itemFont());
        
        setBorder(Theme.border());
        
        setForeground(Theme.itemForeground());
        setBackground(Theme.menuBackground());
    }
    
    public MenuItem(ActionListener listener) {
        // Chains to the styling constructor before adding the listener.
        this();
        
        addActionListener(listener);
    }
    
    public MenuItem withText(String text) {
        setText(text);
        
        return this;
    }
    
    public MenuItem withLocalizedText(String key) {
        // The key gets the "me." prefix, so "copy" is looked up as "me.copy".
        setText(Messages.localize("me." + key));
        
        return this;
    }
}

/*
 * Themed nested menu with the same builder methods as ContextMenu, so menus of any depth can be
 * built by chaining addSubMenu, addItem and appendSeparator.
 */
package app.menu;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import app.theme.Theme;
import lang.Messages;

public class SubMenu extends JMenu {
    public SubMenu() {
        setFont(Theme.menuFont());
        
        setBorder(Theme.border());
        
        setBackground(Theme.background());
        setForeground(Theme.foreground());
        
        // The JMenu's own popup also gets the theme border and background, so nested levels match.
        JPopupMenu popupMenu = getPopupMenu();
        popupMenu.setBorder(Theme.popupBorder());
        popupMenu.setBackground(Theme.background());
    }
    
    public MenuItem addItem(String text) {
        MenuItem item = new MenuItem().withText(text);
        add(item);
        
        return item;
    }
    
    public SubMenu addEmptySubMenu() {
        SubMenu menu = new SubMenu();
        add(menu);
        return menu;
    }
    
    public SubMenu addSubMenu(String text) {
        SubMenu menu = new SubMenu().withText(text);
        add(menu);
        return menu;
    }
    
    public SubMenu appendSeparator() {
        add(new MenuSeparator());
        return this;
    }
    
    public SubMenu withText(String text) {
        setText(text);
        
        return this;
    }
    
    public SubMenu withLocalizedText(String key) {
        // Uses the same "me." key prefix as MenuItem.withLocalizedText.
        setText(Messages.localize("me." + key));
        
        return this;
    }
    
    @Override
    public JMenuItem add(String text) {
        // Sends JMenu.add(String) to addItem so the entry uses MenuItem styling.
        return addItem(text);
    }
}

/*
 * Themed right-click popup that builds its own items and shows itself over the components it is
 * attached to. attachTo walks a container tree and gives each component a
 * ContextMenuMouseListener, recording each pair so detach can remove it. A right-button click
 * reaches showForEvent, which focuses the source and shows the menu there. The show override then
 * notifies the show listeners.
 */
package app.menu;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.LinkedList;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import app.theme.Theme;
import app.swing2.Pair;

public class ContextMenu extends JPopupMenu {
    /**
     * Created by the first addShowListener call, so show checks for null.
     */
    private LinkedList<PopupShowListener> showListeners;
    
    /**
     * Every component/listener pair added by attachTo, consumed by detach.
     */
    private LinkedList<Pair<Component, MouseListener>>
            mouseBindings =
            new LinkedList<Pair<Component, MouseListener>>();
    
    public ContextMenu() {
        setBorder(Theme.popupBorder());
        setBackground(Theme.menuBackground());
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
    
    public ContextMenu appendSeparator() {
        add(new MenuSeparator());
        return this;
    }
    
    public void attachTo(Container container) {
        // Recurses into each child that is a Container and attaches to other children directly, so
        // every component in the tree gets a listener.
        for (int i = 0; i < container.getComponentCount(); i++) {
            if (container.getComponent(i) instanceof Container) {
                attachTo((Container)container.getComponent(i));
            } else {
                attachTo(container.getComponent(i));
            }
        }
        
        // Wrapping the container in an array selects the varargs overload; passing it alone would
        // call this method again without end.
        attachTo(new Component[] { container });
    }
    
    /**
     * Each call adds a new listener, so a component attached twice runs showForEvent twice per
     * click. Null entries are skipped.
     */
    public void attachTo(Component... components) {
        for (Component component : components) {
            if (component != null) {
                ContextMenuMouseListener mouseListener =
                        new ContextMenuMouseListener(this);
                mouseBindings.add(
                        new Pair<Component, MouseListener>(component, mouseListener)
                );
                component.addMouseListener(mouseListener);
            }
        }
    }
    
    void showForEvent(MouseEvent event) {
        // Only BUTTON3 opens the menu. The source must be a JComponent, or the cast throws
        // ClassCastException. The menu opens at the click point relative to the source.
        if (event.getButton() == MouseEvent.BUTTON3) {
            JComponent invoker = (JComponent)event.getSource();
            
            invoker.requestFocus();
            this.show(invoker, event.getX(), event.getY());
        }
    }
    
    @Override
    public void show(Component invoker, int x, int y) {
        // Listeners run after super.show, in the order added, on every show call, not only on
        // right clicks.
        super.show(invoker, x, y);
        
        if (showListeners != null) {
            for (PopupShowListener listener : showListeners) {
                listener.onShow();
            }
        }
    }
    
    public void addShowListener(PopupShowListener listener) {
        if (showListeners == null) {
            showListeners = new LinkedList<PopupShowListener>();
        }
        showListeners.add(listener);
    }
    
    /**
     * Removes every listener that attachTo added; the menu can be attached again afterwards.
     */
    public void detach() {
        for (Pair<Component, MouseListener> binding : mouseBindings) {
            binding.first().removeMouseListener(binding.second());
        }
        
        // Clearing makes a repeated detach do nothing.
        mouseBindings.clear();
    }
    
    @Override
    public JMenuItem add(String text) {
        // Sends JPopupMenu.add(String) to addItem so text items get the themed MenuItem.
        return addItem(text);
    }
}

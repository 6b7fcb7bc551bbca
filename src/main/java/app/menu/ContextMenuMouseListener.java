package app.menu;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A mouse listener that displays its context menu
 * when the component is clicked with the right mouse button.
 */
class ContextMenuMouseListener extends MouseAdapter {
    /**
     * Menu shown on each click; one listener is made per attached component.
     */
    final ContextMenu menu;
    
    ContextMenuMouseListener(ContextMenu menu) {
        this.menu = menu;
    }
    
    @Override
    public void mouseClicked(MouseEvent event) {
        // Button filtering happens in showForEvent, not here.
        this.menu.showForEvent(event);
    }
}

/*
 * Re-lays out all children of a BaseFrame whenever the frame changes size. It calls clearItems(),
 * which runs each child's binding against the new frame size.
 */
package ui2;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ComponentResizeListener extends ComponentAdapter {

	// --------------------------------------------------------------------------
	final BaseFrame parent;

	// --------------------------------------------------------------------------
	ComponentResizeListener(BaseFrame parent) {
		this.parent = parent;
	}

	// --------------------------------------------------------------------------
	@Override
	public void componentResized(ComponentEvent e) {
		parent.clearItems();
	}

}

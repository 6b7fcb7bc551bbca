package ui2;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.BoundedRangeModel;

/**
 * Arrow-key action: an even index drives the vertical bar, an odd one the horizontal.
 */
class ScrollAction extends AbstractAction {
    final ScrollPanel panel;
    final BoundedRangeModel[] models;
    final int index;

    ScrollAction(ScrollPanel panel, BoundedRangeModel[] models, int index) {
        this.panel = panel;
        this.models = models;
        this.index = index;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Sets the value to a fixed -40 or 40 depending on whether the panel id is even, not on
        // the key's direction.
        models[index % 2].setValue(panel.uid % 2 == 0 ? -40 : 40);
    }
}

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
        // Steps 40 back for up and left (indexes 0 and 1), 40 on for down and right (2 and 3).
        BoundedRangeModel model = models[index % 2];
        model.setValue(model.getValue() + (index < 2 ? -40 : 40));
    }
}

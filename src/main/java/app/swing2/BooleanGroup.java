package app.swing2;

import app.swing.CheckBoxWidget;
import app.swing.RadioWidget;
import app.ui.SizedComponent;

import java.util.LinkedList;

/**
 * Group of ToggleButtons (checkboxes and radiobuttons).
 * Stores a boolean for all grouped buttons; toggling any button updates the stored value.
 */
public class BooleanGroup {

    private LinkedList<SizedComponent> components;
    boolean selected;


    /**
     * Create a new BooleanGroup. Components can be added at any time.
     * @param selected - initial selection status of all member components.
     */
    public BooleanGroup(boolean selected) {

        // The stored value is the single source of truth; members are synced to it as they are
        // added.
        this.selected = selected;
        this.components = new LinkedList<>();
    }


    /**
     * Add a checkbox to this group.
     * @param checkBox - member checkbox.
     */
    public void addCheckBox(CheckBoxWidget checkBox) {

        this.components.add((SizedComponent) checkBox);
        // The new member takes the group's current value before its listener is attached, so the
        // sync itself does not write back through the listener.
        checkBox.setSelected(this.selected);
        checkBox.addItemListener(new CheckBoxListener(this, checkBox));
    }


    /**
     * Add a radiobutton to this group.
     * @param radioButton - member radiobutton.
     */
    public void addRadioButton(RadioWidget radioButton) {

        this.components.add((SizedComponent) radioButton);
        radioButton.setSelected(this.selected);
        radioButton.addItemListener(new ToggleButtonListener(this, radioButton));
    }


    /**
     * Sets all member buttons to the same selection status.
     * @param selected - new selection status of every member of this group.
     */
    public void setAll(boolean selected) {

        // Store first so any listener fired by setSelected reads back the same value it is being
        // set to.
        this.selected = selected;
        for (SizedComponent component : this.components) {
            if (component instanceof RadioWidget) {
                ((RadioWidget) component).setSelected(this.selected);
            } else if (component instanceof CheckBoxWidget) {
                ((CheckBoxWidget) component).setSelected(this.selected);
            } else {
                // Reached only if a member is neither widget type; add methods never insert
                // anything else.
                throw new IllegalArgumentException();
            }
        }
    }

    /**
     * Get the selection status of this group.
     * @return the stored selection status of this group.
     */
    public boolean isSelected() {

        return this.selected;
    }
}

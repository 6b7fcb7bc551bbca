/*
 * Holds one integer index shared by combo boxes, numeric text fields and sliders. Each add method
 * pushes the current index into the new member before attaching a listener that writes the
 * member's later changes back to selectedIndex, and setIndex pushes a new index to every member.
 */
package app.swing2;

import input.TextRule;
import input.TextRules;
import app.swing.PlaceholderTextField;
import app.swing.SliderWidget;
import app.swing.StyledComboBox;
import app.ui.SizedComponent;

import java.util.LinkedList;

public class IndexGroup {

    private LinkedList<SizedComponent> items;
    /**
     * Package-private so the member listeners can assign it directly.
     */
    int selectedIndex;


    public IndexGroup(int selectedIndex) {

        this.selectedIndex = selectedIndex;
        this.items = new LinkedList<>();
    }


    public void addComboBox(StyledComboBox comboBox) {

        this.items.add((SizedComponent) comboBox);
        comboBox.setSelectedIndex(this.selectedIndex);
        comboBox.withItemListener(new ComboBoxListener(this, comboBox));
    }


    public void addTextField(PlaceholderTextField textField) {

        this.items.add((SizedComponent) textField);
        textField.withFilters(new TextRule[]{TextRules.NUMBERS});
        // The index appears as placeholder text; TextFieldListener parses typed text back into the
        // index.
        textField.withPlaceholder("" + this.selectedIndex);
        textField.withChangeListener(new TextFieldListener(this, textField));
    }


    public void addSlider(SliderWidget slider) {

        this.items.add((SizedComponent) slider);
        slider.setValue(this.selectedIndex);
        slider.addChangeListener(new SliderListener(this, slider));
    }


    public void setIndex(int index) {

        this.selectedIndex = index;
        for (SizedComponent item : this.items) {
            if (item instanceof StyledComboBox) {
                ((StyledComboBox) item).setSelectedIndex(index);
            } else if (item instanceof PlaceholderTextField) {
                ((PlaceholderTextField) item).withPlaceholder(Integer.toString(index));
            } else if (item instanceof SliderWidget) {
                ((SliderWidget) item).setValue(index);
            } else {
                // Reached only for a member whose type is none of the three handled here.
                throw new IllegalArgumentException();
            }
        }
    }


    public int getIndex() {

        return this.selectedIndex;
    }
}

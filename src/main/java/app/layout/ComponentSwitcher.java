/*
 * Holds alternative ComponentBounds for one view and switches which one is active. select rebinds
 * the active option's view to the chosen option, calls refresh on the chosen option, and then
 * records the new index.
 */
package app.layout;

public class ComponentSwitcher {
    private ComponentBounds[] options;
    private int selectedIndex;
    
    public ComponentSwitcher(ComponentBounds... options) {
        this.options = options;
        selectedIndex = 0;
    }
    
    public ComponentSwitcher(int startIndex, ComponentBounds... options) {
        this.options = options;
        // Not range-checked; current() throws ArrayIndexOutOfBoundsException if startIndex is
        // outside options.
        selectedIndex = startIndex;
    }
    
    public ComponentBounds current() {
        return options[selectedIndex];
    }
    
    public ComponentBounds getAt(int index) {
        // Only indexes at or above the length give IllegalArgumentException; a negative index
        // reaches the array and throws ArrayIndexOutOfBoundsException.
        if (index >= options.length) {
            throw new IllegalArgumentException();
        }
        
        return options[index];
    }
    
    public void select(int index) {
        if (index >= options.length) {
            throw new IllegalArgumentException();
        }
        if (index == selectedIndex) {
            return; // Already selected
        }
        
        // The view is taken from the option being left, so only that view is rebound.
        options[selectedIndex].getView().setBinding(options[index]);
        options[index].refresh();
        
        selectedIndex = index;
    }
}

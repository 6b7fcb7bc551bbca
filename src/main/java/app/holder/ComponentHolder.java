package app.holder;

import java.awt.Component;

/**
 * A layout reference that may stand for another component; ComponentBounds then measures that one.
 */
public interface ComponentHolder {
    /**
     * @return the component to measure, or null to measure the holder itself.
     */
    default Component component() {
        // By default a holder stands only for itself.
        return null;
    }
}

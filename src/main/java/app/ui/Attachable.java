/*
 * Declares one method, attach, which takes an AWT Container and returns an Attachable.
 */
package app.ui;

import java.awt.Container;

public interface Attachable {
    Attachable attach(Container container);
}

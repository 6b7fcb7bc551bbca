/*
 * Empty JComponent subclass adding no state or behavior of its own.
 */
package ui2;

import javax.swing.JComponent;

public class BaseComponent extends JComponent {
}

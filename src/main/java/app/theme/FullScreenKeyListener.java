/*
 * Toggles a frame between normal and maximized when F11 is pressed. The armed flag is cleared
 * after each toggle and set again by a release of any key, so holding F11 under key auto-repeat
 * toggles only once.
 */
package app.theme;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;

// F11 toggles between normal and maximized; armed blocks repeats while the key is held
class FullScreenKeyListener extends KeyAdapter {
  boolean armed = true;
  final JFrame frame;
  final ComponentStyler styler;

  FullScreenKeyListener(ComponentStyler styler, JFrame frame) {
    this.styler = styler;
    this.frame = frame;
  }

  @Override
  public void keyReleased(KeyEvent e) {
    armed = true;
  }

  @Override
  public void keyPressed(KeyEvent e) {
    if (armed && e.getKeyCode() == KeyEvent.VK_F11) {
      // Any state other than exactly NORMAL, including maximized or iconified, goes back to
      // NORMAL.
      if (frame.getExtendedState() == JFrame.NORMAL) {
        frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
      } else {
        frame.setExtendedState(JFrame.NORMAL);
      }
      armed = false;
    }
  }
}

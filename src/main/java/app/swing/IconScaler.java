package app.swing;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

import app.swing2.ImageUtils;

/**
 * Computes the icon for the owner's mode and new size off the caller's thread, and sets it on the
 * UI thread.
 */
class IconScaler implements Runnable {
  
  final int width;
  final int height;
  final ImageLabel owner;
  final int generation;
  
  IconScaler(ImageLabel owner, int width, int height, int generation) {
    this.owner = owner;
    this.width = width;
    this.height = height;
    this.generation = generation;
  }

  @Override
  public void run() {
    ImageIcon icon = null;
    // MODE_STRETCH fills the bounds with resizeIcon; MODE_FIT keeps the aspect ratio with fitIcon.
    if (owner.mode == ImageLabel.MODE_STRETCH) {
      icon = ImageUtils.resizeIcon(owner.icon, width, height);
    } else if (owner.mode == ImageLabel.MODE_FIT){
      icon = ImageUtils.fitIcon(owner.icon, width, height);
    } else if (owner.mode == ImageLabel.MODE_PLAIN) {
      icon = owner.icon;
    }
    // Any other mode leaves icon null here and clears the displayed icon.
    final ImageIcon result = icon;
    SwingUtilities.invokeLater(new Runnable() {
      @Override
      public void run() {
        // A later resize has started its own scaler, whose icon is the one to show.
        if (generation == owner.generation) {
          owner.setIcon(result);
        }
      }
    });
  }

}

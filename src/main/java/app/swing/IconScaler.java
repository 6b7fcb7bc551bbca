package app.swing;

import javax.swing.ImageIcon;

import app.swing2.ImageUtils;

/**
 * Computes the icon for the owner's mode and new size off the caller's thread.
 */
class IconScaler implements Runnable {
  
  final int width;
  final int height;
  final ImageLabel owner;
  
  IconScaler(ImageLabel owner, int width, int height) {
    this.owner = owner;
    this.width = width;
    this.height = height;
  }

  @Override
  public void run() {
    ImageIcon icon = null;
    // MODE_FIT uses resizeIcon and MODE_SCALE uses fitIcon; the pairing is crossed relative to the
    // names, so keep it as is unless behavior should change.
    if (owner.mode == ImageLabel.MODE_FIT) {
      icon = ImageUtils.resizeIcon(owner.icon, width, height);
    } else if (owner.mode == ImageLabel.MODE_SCALE){
      icon = ImageUtils.fitIcon(owner.icon, width, height);
    } else if (owner.mode == ImageLabel.MODE_PLAIN) {
      icon = owner.icon;
    }
    // Any other mode leaves icon null here and clears the displayed icon.
    owner.setIcon(icon);
  }

}

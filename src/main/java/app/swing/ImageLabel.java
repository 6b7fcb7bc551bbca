/*
 * An abstract label that shows an icon in one of four modes and rescales it whenever its bounds
 * change. setBounds starts an IconScaler on a new thread for every mode except centered, tagging
 * it with an incremented generation, so only the newest scaler sets its icon. If a Layout is among
 * its decorators, the layout is updated with the requested bounds and its offsets adjust the
 * bounds actually applied. paint draws through an alpha composite. Like the other widgets, it
 * keeps a registry id and an origin, but it saves no state.
 */
package app.swing;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.LinkedList;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import app.layout.Layout;
import decor.LayoutFactory;
import decor.DecoratorHost;
import decor.Decorator;
import style.Tooltip;
import app.locale.TooltipComponent;
import state.StateMap;
import app.swing2.Registry;
import app.swing2.Widget;
import app.theme.Theme;

public abstract class ImageLabel extends JLabel implements DecoratorHost, TooltipComponent, Widget {
  /**
   * Only MODE_CENTERED skips rescaling in setBounds; the other three modes are handed to
   * IconScaler on each resize.
   */
  public final static int MODE_PLAIN = 1;
  public final static int MODE_CENTERED = 2;
  public final static int MODE_STRETCH = 3;
  public final static int MODE_FIT = 4;
  
  
  /**
   * Opacity used for SRC_OVER compositing in paint; 1 draws fully opaque.
   */
  private float alpha = 1f;
  /**
   * The unscaled source icon that IconScaler reads; the scaler shows its result through setIcon,
   * which leaves this field unchanged, so every resize starts again from the source.
   */
  protected ImageIcon icon;
  
  private int seed = Registry.nextId();
  
  public ImageLabel(ImageIcon icon) {
    // Defaults to MODE_FIT, which keeps the aspect ratio.
    this(icon,MODE_FIT);
  }
  
  /**
   * Read by IconScaler on its own thread to choose how to scale.
   */
  int mode;
  
  /**
   * Counts the resizes; only the scaler of the latest one sets its icon.
   */
  int generation;
  
  public ImageLabel(ImageIcon icon, int mode) {
    // Non-opaque so the parent shows through, including where paint draws at partial alpha.
    this.setOpaque(false);
    setImageIcon(icon);
    // Only the centered mode sets alignment, because it displays the icon at its own size.
    if (mode == MODE_CENTERED) {
      this.setHorizontalAlignment(JLabel.CENTER);
      this.setVerticalAlignment(JLabel.CENTER);
    }
    this.icon = icon;
    this.mode = mode;
  }
  
  @Override
  public void close() {
    setForeground(Theme.labelForeground());
    setBackground(Theme.labelBackground());
  }
  
  public ImageLabel withName(String key) {
    this.setName(key);
    return this;
  }
  
  public ImageLabel withTipKey(String key, Tooltip tooltip) {
    // Tooltip keys use the "pi.tt." prefix; the component name is the bare key.
    tooltip.applyTip(this, "pi.tt." + key);
    return this.withName(key);
  }
  
  public ImageLabel withPlainName(String value) {
    this.setName(value);
    return this;
  }
  
  public ImageLabel withPlainTip(String value, Tooltip tooltip) {
    tooltip.apply(this);
    return this.withPlainName(value);
  }
  
  /**
   * Replaces both the displayed icon and the source that later resizes scale from.
   */
  public void setImageIcon(ImageIcon icon) {
    super.setIcon(icon);
    this.icon = icon;
  }
  
  @Override
  public Point getToolTipLocation(MouseEvent event) {
    return Theme.tooltipLocation(this);
  }
  
  private int originX;
  
  private int originY;
  
  @Override
  public void setPosition(int x, int y) {
    originX = x;
    originY = y;
  }
  
  @Override
  public int getCount() {
    return seed;
  }
  
  
  @Override
  public int getOriginX() {
    return originX;
  }
  
  
  @Override
  public int getOriginY() {
    return originY;
  }
  
  @Override
  public boolean isLayoutReady() {
    return true;
  }
  
  /**
   * State is not kept: setState ignores its map and createState returns null.
   */
  @Override
  public void setState(StateMap map) {
    //not maintaining state information.
  }
  
  @Override
  public StateMap createState() {
    return null;
  }
  
  @Override
  public int getHash() {
    // For example, seed 5 gives 31 * 5 + 17 = 172.
    return 31 * seed + 17;
  }
  
  

  @Override
  public void setBounds(int x, int y, int w, int h) {
    if (mode != MODE_CENTERED) {
      // The scaler runs off the calling thread and sets the icon on the UI thread when done, so
      // the icon can briefly lag the new size; a result of an earlier resize is dropped.
      new Thread(new IconScaler(this,w,h,++generation)).start();
    }
    // The layout is found among the decorators on each call, so a layout attached later takes
    // effect at the next resize.
    Layout layout = currentLayout();
    if (layout == null) {
      super.setBounds(x, y, w, h);
    } else {
      // The layout sees the requested bounds first and then supplies offsets; for example, x = 10
      // with offsetX 2 places the label at 12, and w = 100 with offsetWidth -4 makes it 96 wide.
      layout.update(x, y, w, h);
      super.setBounds(x + layout.offsetX(), y + layout.offsetY(), w + layout.offsetWidth(), h + layout.offsetHeight());
    }
  }
  
  @Override
  public void paint(Graphics graphics) {
      // A copy of the graphics is used so that the composite change does not carry over to other
      // painting, and the copy is disposed afterward.
      Graphics2D g2 = ((Graphics2D) graphics.create());
      g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
                                                  alpha));
      super.paint(g2);
      g2.dispose();
  }
  
  
  /**
   * Created lazily by addDecorator, so it stays null until the first decorator is added.
   */
  private LinkedList<Decorator> listeners;
  
  
  @Override
  public void addDecorator(Decorator listener) {
    if (this.listeners == null) {
      this.listeners = new LinkedList<Decorator>();
    }
    this.listeners.add(listener);
  }
  
  
  @Override
  public LinkedList<Decorator> getDecorators() {
    // Returns null until a decorator has been added; otherwise it returns the live list, not a
    // copy.
    return this.listeners;
  }
  
  
  @Override
  public void setDecorators(LinkedList<Decorator> listeners) {
    this.listeners = listeners;
  }
  
  
  @Override
  public ImageLabel attachLayout(Layout layout) {
    // The layout is added as a decorator so that currentLayout can find it, and is then bound to
    // this label.
    this.addDecorator(layout);
    layout.attach(this);
    return this;
  }
  
  @Override
  public Layout currentLayout() {
    // Called with a list that may still be null when no decorator has been added.
    return LayoutFactory.fromDecorators(listeners);
  }
  
  @Override
  public Layout createLayout() {
    return LayoutFactory.forHost(this,this);
  }
  
  @Override
  public void setAlpha(float alpha) {
    // Only stores the value, so it takes effect at the next paint.
    this.alpha = alpha;
  }

  @Override
  public Widget withLabel(String value) {
    return this.withPlainName(value);
  }

  @Override
  public Widget withTitle(String key) {
    return this.withName(key);
  }


  @Override
  public TooltipComponent withRawTip(String value, Tooltip tooltip) {
    return this.withPlainTip(value, tooltip);
  }

  @Override
  public TooltipComponent withBundleTip(String key, Tooltip tooltip) {
    return this.withTipKey(key, tooltip);
  }

}

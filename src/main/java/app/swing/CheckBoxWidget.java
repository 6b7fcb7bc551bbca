/*
 * An abstract check box that connects the caller's item listener and its own focus, key and mouse
 * listeners, then applies the theme foreground and style. The fluent with* methods set the visible
 * text and the component name, either from a message key or from a literal; the tooltip variants
 * apply the tooltip first. As a Widget it keeps a registry id, an origin set by setPosition, and a
 * state map that holds the selection under "sel".
 */
package app.swing;

import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

import style.Tooltip;
import lang.Messages;
import app.locale.TooltipComponent;
import state.StateMap;
import app.swing2.Registry;
import app.swing2.Widget;
import app.theme.Theme;

public abstract class CheckBoxWidget extends JCheckBox implements TooltipComponent, Widget {
  
  public CheckBoxWidget(ItemListener listener) {
    this(false, listener);
  }
  
  public CheckBoxWidget(boolean value, ItemListener listener) {
    this.setSelected(value);
    this.addItemListener(listener);
    this.addFocusListener(new CheckBoxFocusListener(this));
    this.addKeyListener(new CheckBoxKeyListener(this));
    this.addMouseListener(new CheckBoxMouseListener(this));
    // close() only sets the theme foreground, so it also serves as the initial coloring before the
    // full style is applied.
    this.close();
    Theme.styleCheckBox((JCheckBox) this);
  }
  
  @Override
  public void close() {
    this.setForeground(Theme.checkBoxForeground());
  }

  public CheckBoxWidget withName(String key) {
    // The key gets the "te." prefix, and the name is set to the looked-up text rather than the
    // key, so the name matches the label shown.
    this.setText(Messages.get("te." + key));
    this.setName(this.getText());
    return this;
  }


  public CheckBoxWidget withTipKey(String key, Tooltip tooltip) {
    // Tooltip keys use the "bu.tt." prefix, the same one RadioWidget uses.
    tooltip.applyTip(this, "bu.tt." + key);
    return this.withName(key);
  }


  public CheckBoxWidget withPlainName(String value) {
    this.setText(value);
    this.setName(value);
    return this;
  }


  public CheckBoxWidget withPlainTip(String value, Tooltip tooltip) {
    tooltip.apply(this);
    return this.withPlainName(value);
  }
  
  private int originX;
  
  private int originY;
  
  /**
   * Assigned once per instance at construction; getCount returns it and getHash derives from it.
   */
  private int seed = Registry.nextId();
  
  @Override
  public void setPosition(int x, int y) {
    this.originX = x;
    this.originY = y;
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
  

  @Override
  public void setState(StateMap map) {
    // The map must hold a Boolean under "sel", as createState writes it; a missing entry unboxes
    // null and throws NullPointerException.
    this.setSelected((Boolean) map.get("sel"));
  }
  
  @Override
  public StateMap createState() {
    StateMap map = new StateMap();
    map.put("sel", this.isSelected());
    return map;
  }
  
  @Override
  public int getHash() {
    // For example, seed 5 gives 31 * 5 + 23 = 178; the constant 23 differs between the widget
    // classes.
    return 31 * seed + 23;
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

/*
 * An abstract radio button that joins the given ButtonGroup at construction, installs a press
 * listener that swaps pressed icons, and applies the theme foreground and style. Fluent methods
 * set the text and name either from message keys under "ra." or from literals.
 * addSelectionListener wraps a handler so that it hears only transitions to selected. As a Widget
 * it keeps a registry id, an origin, and its selection under "sel" in the state map.
 */
package app.swing;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

import style.Tooltip;
import lang.Messages;
import app.locale.TooltipComponent;
import state.StateMap;
import app.swing2.ItemStateListener;
import app.swing2.Registry;
import app.swing2.Widget;
import app.theme.Theme;

public abstract class RadioWidget extends JRadioButton implements TooltipComponent, Widget {

  public RadioWidget(ButtonGroup group) {
    // Joining the group makes this button mutually exclusive with the other members; the group
    // must not be null.
    group.add(this);
    this.installPressIcons();
    this.close();
    Theme.styleRadioButton((JRadioButton) this);
  }
  
  /**
   * Installs press icons, whose appearance switch depending on the selected or
   * unselected state of the button.
   */
  public void installPressIcons() {
    this.addMouseListener(new RadioPressListener(this));
  }
  
  /**
   * Marks the radio button as selected.
   * Not to be confused with {@link #setSelected(boolean)}, which takes an
   * argument.
   */
  public RadioWidget markSelected() {
    // Within a group, selecting this button deselects the one that was selected before.
    super.setSelected(true);
    return this;
  }
  
  /**
   * Adds a selection listener, so that when the state transitions to selecting,
   * the change will be handled.
   * 
   * @param listener the listener to add
   */
  public RadioWidget addSelectionListener(ItemStateListener listener) {
    // The wrapper drops deselection events, so the handler runs only when this button becomes
    // selected.
    this.addItemListener(new SelectionListener(this, listener));
    return this;
  }
  
  @Override
  public void close() {
    this.setForeground(Theme.radioForeground());
  }


  public RadioWidget withName(String key) {
    // The name is set to the looked-up text rather than to the key.
    this.setText(Messages.get("ra." + key));
    this.setName(this.getText());
    return this;
  }


  public RadioWidget withTipKey(String key, Tooltip tooltip) {
    // Shares the "bu.tt." tooltip prefix with CheckBoxWidget, so the same key gives the same tip.
    tooltip.applyTip(this,"bu.tt." + key);
    return this.withName(key);
  }


  public RadioWidget withPlainName(String value) {
    this.setText(value);
    this.setName(value);
    return this;
  }


  public RadioWidget withPlainTip(String value, Tooltip tooltip) {
    tooltip.apply(this);
    return this.withPlainName(value);
  }
  
  private int originX;
  
  private int originY;
  
  /**
   * Assigned once per instance; it backs getCount and getHash.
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
    // Expects a Boolean under "sel", as createState writes it; a missing entry unboxes null and
    // throws.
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
    // For example, seed 2 gives 31 * 2 + 19 = 81.
    return 31 * seed + 19;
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

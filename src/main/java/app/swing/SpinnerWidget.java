/*
 * An abstract spinner that applies the theme colors and style, with an optional model set
 * afterward. Static factories build number models over ints or doubles and list models from a list
 * or an array. withName sets an integer value read from "sp." + key, and withPlainName parses its
 * literal; any failure is logged and the name is set anyway. createState records the current value
 * under "val", but setState restores nothing.
 */
package app.swing;

import java.util.List;

import javax.swing.JSpinner;
import javax.swing.SpinnerListModel;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;

import style.Tooltip;
import lang.Messages;
import app.locale.TooltipComponent;
import app.log.ErrorLog;
import state.StateMap;
import app.swing2.Registry;
import app.swing2.Widget;
import app.theme.Theme;

/**
 * simple spin widget.
 * 
 */
public abstract class SpinnerWidget extends JSpinner implements TooltipComponent, Widget {

  public SpinnerWidget() {
    // close() sets the theme foreground and background before the style is applied.
    this.close();
    Theme.styleSpinner((JSpinner) this);
  }

  public SpinnerWidget(SpinnerModel model) {
    this();
    // The theming in this() runs on the default model first; the given model then replaces it.
    this.setModel(model);
  }
  
  public static SpinnerNumberModel createIntModel(int value, int min, int max,
                                                    int stepSize) {
    // SpinnerNumberModel rejects a value outside [min, max] with IllegalArgumentException; for
    // example, value 0 with min 1 throws.
    return new SpinnerNumberModel(value, min, max, stepSize);
  }
  
  public static SpinnerNumberModel createDoubleModel(double value, double min, 
                                                     double max,double stepSize)
  {
    return new SpinnerNumberModel(value, min, max, stepSize);
  }
  
  public static SpinnerListModel createListModel(List<?> values) {
    // SpinnerListModel throws IllegalArgumentException for an empty list.
    return new SpinnerListModel(values);
  }
  
  public static SpinnerListModel createArrayModel(Object[] values) {
    return new SpinnerListModel(values);
  }
  
  @Override
  public void close() {
    this.setForeground(Theme.spinnerForeground());
    this.setBackground(Theme.spinnerBackground());
  }


  public SpinnerWidget withName(String key) {
    try {
      // The parsed Integer must be acceptable to the current model; for example, a list model that
      // lacks that Integer rejects it, and like a bad number the exception is logged and the value
      // is kept.
      this.setValue(Integer.parseInt(Messages.get("sp." + key)));
    } catch (Exception e) {
      //value not a number or not defined
      ErrorLog.log(e);
    }
    this.setName(key);
    return this;
  }


  public SpinnerWidget withTipKey(String key, Tooltip tooltip) {
    tooltip.applyTip(this, "sp.tt." + key);
    return this.withName(key);
  }


  public SpinnerWidget withPlainName(String value) {
    try {
      // The literal is the value as well as the name, so "7" sets 7 and non-numeric text only sets
      // the name.
      this.setValue(Integer.parseInt(value));
    } catch (Exception e) {
      ErrorLog.log(e);
    }
    this.setName(value);
    return this;
  }


  public SpinnerWidget withPlainTip(String value, Tooltip tooltip) {
    tooltip.apply(this);
    return this.withPlainName(value);
  }
  
  
  private int originX;
  
  private int originY;
  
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

  /**
   * Snapshots made by createState are never applied back.
   */
  @Override
  public void setState(StateMap map) {
    //this widget does not restore state.
  }
  
  @Override
  public StateMap createState() {
    StateMap map = new StateMap();
    // Stores whatever object the model holds, which is a Number for number models and a list
    // element for list models.
    map.put("val", this.getValue());
    return map;
  }
  
  @Override
  public int getHash() {
    // For example, seed 4 gives 31 * 4 + 41 = 165.
    return 31 * seed + 41;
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

/*
 * An abstract slider whose constructors chain, each one adding a single setting: listener, range,
 * value, then orientation. Helper methods set the tick spacing and build label tables from
 * parallel arrays. withName reads a start value from the message key "sl." + key, and
 * withPlainName parses the literal it is given. Both log a value that does not parse and still set
 * the name. The Widget state stores the value under "val".
 */
package app.swing;

import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.event.ChangeListener;

import style.Tooltip;
import lang.Messages;
import app.locale.TooltipComponent;
import app.log.ErrorLog;
import state.StateMap;
import app.swing2.Registry;
import app.swing2.Widget;
import app.theme.Theme;

public abstract class SliderWidget extends JSlider implements TooltipComponent, Widget {

  public SliderWidget(ChangeListener listener) {
    // The listener is added before the range and value are set, so the chained constructors' later
    // setters can already send it change events.
    this.addChangeListener(listener);
    this.close();
    Theme.styleSlider((JSlider) this);
  }

  public SliderWidget(int min, int max, ChangeListener listener) {
    this(listener);
    this.setMinimum(min);
    this.setMaximum(max);
  }
  
  public SliderWidget(int value, int min, int max, ChangeListener listener) {
    this(min, max, listener);
    // The model clamps a value outside [min, max] to the nearest bound.
    this.setValue(value);
  }
  
  public SliderWidget(int orientation, int value, int min, int max, 
                                                        ChangeListener listener) {
    this(value, min, max, listener);
    this.setOrientation(orientation);
  }
  
  public SliderWidget withDefaultTicks() {
    // Minor ticks every 5 units and major ticks every 25; ticks are drawn only if painting is
    // turned on elsewhere.
    return this.setTickSpacing(5, 25);
  }
  
  public SliderWidget setTickSpacing(int minor, int major) {
    this.setMinorTickSpacing(minor);
    this.setMajorTickSpacing(major);
    return this;
  }
  
  public SliderWidget withLabels(int[] values, String[] labels) {
    if (values.length != labels.length) {
      // The two arrays must have the same length; otherwise this throws IllegalArgumentException
      // with an empty message.
      throw new IllegalArgumentException("");
    }
    JLabel[] jlabels = new JLabel[labels.length];
    for (int ii = 0; ii < jlabels.length; ii++) {
      jlabels[ii] = new JLabel(labels[ii]);
    }
    return withLabelTable(values, jlabels);
  }
  
  public SliderWidget withLabelTable(int[] values, JLabel[] labels) {
    if (values.length != labels.length) {
      throw new IllegalArgumentException("");
    }
    Hashtable<Integer,JLabel> labelTable = new Hashtable<Integer,JLabel>();
    for (int ii = 0; ii < values.length; ii++) {
      // With a repeated value, the later label replaces the earlier one in the table.
      labelTable.put(values[ii], labels[ii]);
    }
    this.setLabelTable(labelTable);
    // Without this call the label table is stored but not drawn.
    this.setPaintLabels(true);
    return this;
  }
  
  /**
   * Sets no colors; the slider's look comes only from Theme.styleSlider in the constructor.
   */
  @Override
  public void close() {
  }
  
  public SliderWidget withName(String key) {
    try {
      // For example, a message of "42" sets the value to 42, clamped to the range; a missing or
      // non-numeric message is logged, the value stays as it was, and the name is still set.
      this.setValue(Integer.parseInt(Messages.get("sl." + key)));
    } catch (Exception e) {
      //if the value is not defined, do not set the value
      ErrorLog.log(e);
    }
    this.setName(key);
    return this;
  }


  public SliderWidget withTipKey(String key, Tooltip tooltip) {
    tooltip.applyTip(this, "sl.tt." + key);
    return this.withName(key);
  }


  public SliderWidget withPlainName(String value) {
    try {
      // The literal doubles as the start value, so "30" sets 30, while "Volume" logs a
      // NumberFormatException and sets only the name.
      this.setValue(Integer.parseInt(value));
    } catch (Exception e) {
      ErrorLog.log(e);
    }
    this.setName(value);
    return this;
  }


  public SliderWidget withPlainTip(String value, Tooltip tooltip) {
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

  @Override
  public void setState(StateMap map) {
    // Reads "val" as a Long and narrows it to int.
    this.setValue((int) ((Long) map.get("val")).longValue());
  }
  
  @Override
  public StateMap createState() {
    StateMap map = new StateMap();
    map.put("val", this.getValue());
    return map;
  }
  
  @Override
  public int getHash() {
    // For example, seed 3 gives 31 * 3 + 43 = 136.
    return 31 * seed + 43;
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

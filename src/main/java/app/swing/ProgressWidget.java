package app.swing;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JProgressBar;

import style.Tooltip;
import app.locale.TooltipComponent;
import state.StateMap;
import app.swing2.Registry;
import app.swing2.Widget;
import app.theme.Theme;

/**
 * A progress tracking widget for showing the progress of a multistep operation.
 * <p>
 * Normally this is determinate (having specified minimum and maximum values)
 * but can be set to indeterminate.
 * 
 */
public abstract class ProgressWidget extends JProgressBar implements TooltipComponent,
    Widget {
  
  /**
   * Drawn once per instance, so the hash stays stable for this widget.
   */
  private int seed = Registry.nextId();
  
  /**
   * Initializes a progress widget.
   */
  public ProgressWidget() {
    Theme.styleProgressBar((JProgressBar) this);
  }
  
  /**
   * Initializes a progress widget with specific values. The progress bar is set
   * using the parameter min as the starting value and the parameter max as the
   * maximum end value.
   * 
   * @param min the minimum starting value
   * @param max the maximum ending value
   */
  public ProgressWidget(int min, int max) {
    // Styling runs first, then the range; min is expected not to exceed max.
    this();
    this.setMinimum(min);
    this.setMaximum(max);
  }
  
  /**
   * Sets this widget to run indeterminate.
   */
  public ProgressWidget makeIndeterminate() {
    this.setIndeterminate(true);
    return this;
  }
  
  @Override
  public void close() {
    this.setForeground(Theme.progressForeground());
    this.setBackground(Theme.progressBackground());
  }


  public ProgressWidget withName(String key) {
    this.setName(key);
    return this;
  }


  public ProgressWidget withTipKey(String key, Tooltip tooltip) {
    // Tooltip keys are looked up under the "pr.tt." prefix.
    tooltip.applyTip(this, "pr.tt." + key);
    return this.withName(key);
  }


  public ProgressWidget withPlainName(String value) {
    this.setName(value);
    return this;
  }


  public ProgressWidget withPlainTip(String value, Tooltip tooltip) {
    tooltip.apply(this);
    return this.withPlainName(value);
  }
  
  //applies the tooltip to this component
  public void applyTooltip(Tooltip tooltip) {
    tooltip.apply(this);
  }
  
  @Override
  public Point getToolTipLocation(MouseEvent event) {
    return Theme.tooltipLocation((TooltipComponent) this);
  }
  
  private int originX;
  
  private int originY;
  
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
    // The stored value is read back as a Long although createState puts an int, so the map is
    // expected to hand back numbers as Long, for example after a save and reload; a missing "val"
    // throws.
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
    // Example: seed 2 gives 31 * 2 + 13 = 75.
    return 31 * seed + 13;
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

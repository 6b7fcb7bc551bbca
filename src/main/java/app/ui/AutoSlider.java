/*
 * A slider bound to a ComponentBounds that never derives a size from its content, since
 * updateWidth and updateHeight do nothing. The constructors form a chain in which each adds one
 * setting to the previous one: the listener, then minimum and maximum, then value, then
 * orientation. The remaining methods re-expose the superclass's tick, label and text setters under
 * names that return AutoSlider. The overridden inherited names forward to them, so every path ends
 * in a super call.
 */
package app.ui;

import app.layout.ComponentBounds;
import style.Tooltip;
import app.locale.TooltipComponent;
import app.swing.SliderWidget;
import app.swing2.Widget;

import javax.swing.JLabel;
import javax.swing.event.ChangeListener;

@SuppressWarnings("serial")
public class AutoSlider extends SliderWidget implements SizedComponent {
    private ComponentBounds binding;

    public AutoSlider(ComponentBounds binding, ChangeListener changeListener) {
        super(changeListener);
        this.binding = binding;
        this.binding.bindView(this);
    }

    public AutoSlider(ComponentBounds binding, int min, int max, ChangeListener changeListener) {
        // The minimum is set before the maximum, and both are set after the base constructor has
        // bound the view.
        this(binding, changeListener);
        this.setMinimum(min);
        this.setMaximum(max);
    }

    public AutoSlider(ComponentBounds binding, int value, int min, int max, ChangeListener changeListener) {
        // The value is set after the range, so it is applied against the new minimum and maximum
        // rather than the superclass's defaults.
        this(binding, min, max, changeListener);
        this.setValue(value);
    }

    public AutoSlider(ComponentBounds binding, int orientation, int value, int min, int max, ChangeListener changeListener) {
        // Orientation is applied last, once the value and range are in place.
        this(binding, value, min, max, changeListener);
        this.setOrientation(orientation);
    }

    public AutoSlider reset() {
        // This must be a super call: withDefaultTicks is overridden below to forward here, so an
        // unqualified call would recurse.
        super.withDefaultTicks();
        return this;
    }

    public AutoSlider withRange(int majorSpacing, int minorSpacing) {
        // withRange takes the major spacing first, but setTickSpacing takes the minor spacing
        // first, so the arguments are swapped. For example, withRange(10, 2) calls
        // setTickSpacing(2, 10).
        super.setTickSpacing(minorSpacing, majorSpacing);
        return this;
    }

    @Override
    public AutoSlider withLabels(int[] intervals, String[] labels) {
        super.withLabels(intervals, labels);
        return this;
    }

    @Override
    public AutoSlider withLabelTable(int[] intervals, JLabel[] labels) {
        super.withLabelTable(intervals, labels);
        return this;
    }

    public AutoSlider withTextKey(String key) {
        super.withName(key);
        return this;
    }

    public AutoSlider withTextKeyAndTip(String key, Tooltip tooltip) {
        super.withTipKey(key, tooltip);
        return this;
    }

    public AutoSlider withPlainText(String text) {
        super.withPlainName(text);
        return this;
    }

    public AutoSlider withPlainTextAndTip(String text, Tooltip tooltip) {
        super.withPlainTip(text, tooltip);
        return this;
    }

    
    /**
     * Sizes are left wholly to the binding, and text changes do not re-measure anything.
     */
    @Override
    public void updateWidth() { }
    
    @Override
    public void updateHeight() { }
    
    @Override
    public void setBinding(ComponentBounds binding) {
        this.binding = binding;
        this.binding.setView(this);
    }

    @Override
    public ComponentBounds getBinding() {
        return binding;
    }

    @Override
    public SliderWidget withPlainTip(String text, Tooltip tooltip) {
        return withPlainTextAndTip(text, tooltip);
    }

    @Override
    public SliderWidget withPlainName(String text) {
        return withPlainText(text);
    }

    @Override
    public SliderWidget withTipKey(String key, Tooltip tooltip) {
        return withTextKeyAndTip(key, tooltip);
    }

    @Override
    public SliderWidget withName(String key) {
        return withTextKey(key);
    }

    @Override
    public SliderWidget setTickSpacing(int minorSpacing, int majorSpacing) {
        return withRange(majorSpacing, minorSpacing);
    }

    @Override
    public SliderWidget withDefaultTicks() {
        return reset();
    }

    @Override
    public Widget withLabel(String text) {
        return withPlainText(text);
    }

    @Override
    public Widget withTitle(String key) {
        return withTextKey(key);
    }

    @Override
    public TooltipComponent withRawTip(String text, Tooltip tooltip) {
        return withPlainTextAndTip(text, tooltip);
    }

    @Override
    public TooltipComponent withBundleTip(String key, Tooltip tooltip) {
        return withTextKeyAndTip(key, tooltip);
    }
}

package app.ui;

import app.layout.ComponentBounds;
import style.Tooltip;
import app.locale.TooltipComponent;
import app.swing.SpinnerWidget;
import app.swing2.Widget;

import javax.swing.SpinnerModel;

/**
 * Spinner whose size is set entirely by its binding.
 */
@SuppressWarnings("serial")
public class AutoSpinner extends SpinnerWidget implements SizedComponent {
    private ComponentBounds binding;
    
    public AutoSpinner(ComponentBounds binding) {
        // Either constructor needs a non-null binding, since bindView is called on it at once.
        super();
        this.binding = binding;
        this.binding.bindView(this);
    }
    
    public AutoSpinner(ComponentBounds binding, SpinnerModel model) {
        // The given model is handed straight to the superclass.
        super(model);
        this.binding = binding;
        this.binding.bindView(this);
    }
    
    public AutoSpinner withText(String text) {
        super.withName(text);
        return this;
    }
    
    public AutoSpinner withLocalizedText(String text, Tooltip border) {
        super.withTipKey(text, border);
        return this;
    }

    public AutoSpinner withToolTip(String text) {
        super.withPlainName(text);
        return this;
    }
    
    public AutoSpinner withLocalizedToolTip(String text, Tooltip border) {
        super.withPlainTip(text, border);
        return this;
    }

    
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
    public SpinnerWidget withPlainTip(String text, Tooltip border) {
        return withLocalizedToolTip(text, border);
    }

    @Override
    public SpinnerWidget withPlainName(String text) {
        return withToolTip(text);
    }

    @Override
    public SpinnerWidget withTipKey(String text, Tooltip border) {
        return withLocalizedText(text, border);
    }

    @Override
    public SpinnerWidget withName(String text) {
        return withText(text);
    }

    @Override
    public Widget withLabel(String text) {
        return withToolTip(text);
    }

    @Override
    public Widget withTitle(String text) {
        return withText(text);
    }

    @Override
    public TooltipComponent withRawTip(String text, Tooltip border) {
        return withLocalizedToolTip(text, border);
    }

    @Override
    public TooltipComponent withBundleTip(String text, Tooltip border) {
        return withLocalizedText(text, border);
    }
}

package app.ui;

import app.layout.ComponentBounds;
import style.Tooltip;
import app.locale.TooltipComponent;
import app.swing.ProgressWidget;
import app.swing2.Widget;

/**
 * Progress bar whose preferred height follows the font; its width is left to the binding.
 */
@SuppressWarnings("serial")
public class AutoProgressBar extends ProgressWidget implements SizedComponent {
    private ComponentBounds binding;
    
    /**
     * The binding must be non-null, since bindView is called on it right after the superclass
     * constructor.
     */
    public AutoProgressBar(ComponentBounds binding) {
        super();
        this.binding = binding;
        this.binding.bindView(this);
    }
    
    public AutoProgressBar(ComponentBounds binding, int min, int max) {
        super(min, max);
        this.binding = binding;
        this.binding.bindView(this);
    }

    public AutoProgressBar withIndeterminate() {
        super.setIndeterminate(true);
        return this;
    }
    
    public AutoProgressBar withText(String text) {
        super.withName(text);
        return this;
    }
    
    public AutoProgressBar withLocalizedText(String text, Tooltip border) {
        super.withTipKey(text, border);
        return this;
    }
    
    public AutoProgressBar withToolTip(String text) {
        super.withPlainName(text);
        return this;
    }
    
    public AutoProgressBar withLocalizedToolTip(String text, Tooltip border) {
        super.withPlainTip(text, border);
        return this;
    }

    @Override
    public void updateWidth() { }

    @Override
    public void updateHeight() {
        // Unlike the other widgets, this skips both the null check and the preferred-mode check; a
        // 16px font line gives a height of 26.
        binding.setHeightPref(getFontMetrics(getFont()).getHeight() + 10);
    }
    
    public int getBoundHeight() {
        return binding.getHeightPref();
    }
    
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
    public ProgressWidget withPlainTip(String text, Tooltip border) {
        return withLocalizedToolTip(text, border);
    }

    @Override
    public ProgressWidget withPlainName(String text) {
        return withToolTip(text);
    }

    @Override
    public ProgressWidget withTipKey(String text, Tooltip border) {
        return withLocalizedText(text, border);
    }

    @Override
    public ProgressWidget withName(String text) {
        return withText(text);
    }

    @Override
    public ProgressWidget makeIndeterminate() {
        return withIndeterminate();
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

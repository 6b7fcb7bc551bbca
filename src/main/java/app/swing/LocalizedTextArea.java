/*
 * Text area that takes its colors from Theme and its text either from a message bundle key or as
 * given. The id is drawn when the field initializer runs, before the constructor applies the theme
 * and registers the instance. Every text setter also copies the shown text into the component
 * name, and the Widget and TooltipComponent with-methods only forward to these setters. Position
 * is only stored for getOriginX and getOriginY and does not move the component.
 */
package app.swing;

import javax.swing.JTextArea;
import javax.swing.text.JTextComponent;

import app.swing2.Registry;
import app.swing2.Widget;
import style.Tooltip;
import app.locale.TooltipComponent;
import lang.Messages;
import state.StateMap;
import app.theme.Theme;

/**
 * Themed text area registered with Theme on construction. Each instance takes an id from
 * Registry.nextId, which getCount and getHash use.
 */
public abstract class LocalizedTextArea extends JTextArea implements TooltipComponent, Widget {
    
    private int seed = Registry.nextId();
    private int posX;
    private int posY;
    
    public LocalizedTextArea() {
        Theme.apply((JTextComponent) this);
        Theme.register(this);
    }
    
    @Override
    public void close() {
        // Re-reads all four colors from Theme, so the area picks up whatever Theme returns at the
        // time of the call.
        this.setForeground(Theme.getForeground());
        this.setBackground(Theme.getBackground());
        this.setSelectedTextColor(Theme.getSelectedTextColor());
        this.setSelectionColor(Theme.getSelectionColor());
    }
    
    @SuppressWarnings({ "nls" })
    public LocalizedTextArea setTextKey(String key) {
        // The key is prefixed with "te."; the name takes the looked-up text, not the key.
        this.setText(Messages.get("te." + key));
        this.setName(this.getText());
        return this;
    }
    
    public LocalizedTextArea setTextKeyWithTip(String key, Tooltip tooltip) {
        // The tooltip key gets the "te.tt." prefix, so key "save" reads the tip "te.tt.save" and
        // the text "te.save".
        tooltip.applyTip(this, "te.tt." + key);
        return this.setTextKey(key);
    }
    
    public LocalizedTextArea setPlainText(String text) {
        this.setText(text);
        this.setName(text);
        return this;
    }
    
    /**
     * Applies the tooltip's own text; no tooltip key is looked up.
     */
    public LocalizedTextArea setPlainTextWithTip(String text, Tooltip tooltip) {
        tooltip.apply(this);
        return this.setPlainText(text);
    }
    
    @Override
    public void setPosition(int x, int y) {
        this.posX = x;
        this.posY = y;
    }
    
    @Override
    public int getCount() { return this.seed; }
    
    @Override
    public int getOriginX() { return this.posX; }
    
    @Override
    public int getOriginY() { return this.posY; }
    
    @Override
    public boolean isLayoutReady() { return true; }
    
    @Override
    @SuppressWarnings("nls")
    public void setState(StateMap state) {
        
    }
    
    @Override
    @SuppressWarnings("nls")
    public StateMap createState() {
        // The area keeps no state: setState ignores its map and createState returns null.
        return null;
    }
    
    @Override
    public int getHash() {
        // For id 4 this gives 31 * 4 + 29 = 153.
        return 31 * this.seed + 29;
    }
    
    @Override
    public Widget withLabel(String text) {
        return setPlainText(text);
    }
    
    @Override
    public Widget withTitle(String key) {
        return setTextKey(key);
    }
    
    @Override
    public TooltipComponent withRawTip(String text,Tooltip tooltip) {
        return setPlainTextWithTip(text,tooltip);
    }
    
    @Override
    public TooltipComponent withBundleTip(String key,Tooltip tooltip) {
        return setTextKeyWithTip(key,tooltip);
    }
}

/*
 * Title widget built from a text area and a one-pixel-high opaque label drawn as a line under it,
 * with this component spanning the bounds of both. attach adds all three to one container, so the
 * parts are siblings rather than children. Colors, font and visibility are passed on to the parts,
 * and the text setters measure the text so that setBounds can size the area to it.
 */
package app.swing;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JLabel;

import app.swing2.Registry;
import app.swing2.Widget;
import app.ui.Attachable;
import lang.Messages;
import state.StateMap;
import app.theme.Theme;

public class StyledLabel extends JComponent implements Attachable, Widget {
    
    /**
     * Left indent of the text area; GAP is the space from the text down to the line.
     */
    public static final int INDENT = 10;
    public static final int GAP = 5;
    
    protected LocalizedTextArea textArea;
    private JLabel label;
    private int seed = Registry.nextId();
    private int textWidth;
    private int textHeight;
    
    public StyledLabel() {
        this.textArea = new LabeledFieldText(this);
        this.label = new JLabel();
        this.label.setOpaque(true);
        
        Theme.apply(this);
    }
    
    @Override
    public StyledLabel attach(Container container) {
        container.add(this);
        container.add(this.textArea);
        container.add(this.label);
        return this;
    }
    
    /**
     * Uses the text area's font, because getFont is overridden to return it. One pixel is added
     * for the caret, which the wrapping text area keeps free; without it the last letter wraps away.
     */
    public void measureWidth() {
        this.textWidth = this.textArea.getFontMetrics(this.getFont()).stringWidth(this.textArea.getText()) + 1;
    }
    
    public void measureHeight() {
        this.textHeight = this.textArea.getFontMetrics(this.getFont()).getHeight();
    }
    
    @Override
    public void setForeground(Color color) {
        // Foreground goes to the text and background to the line; the component itself keeps
        // neither.
        this.textArea.setForeground(color);
    }
    
    @Override
    public void setBackground(Color color) {
        this.label.setBackground(color);
    }
    
    @Override
    public void setFont(Font font) {
        this.textArea.setFont(font);
        // Height depends on the font, so it is remeasured here; width waits for the next text set
        // or measureWidth call.
        this.measureHeight();
    }
    
    @Override
    public Font getFont() {
        return this.textArea.getFont();
    }
    
    public LocalizedTextArea getTextArea() {
        return this.textArea;
    }
    
    public JLabel getLabel() {
        return this.label;
    }
    
    @Override
    public void close() {
        this.textArea.setForeground(Theme.getLabelForeground());
        this.label.setBackground(Theme.getLabelBackground());
    }
    
    public StyledLabel setTitleKey(String key) {
        // Title text is looked up under "ti." plus the key.
        this.textArea.setText(Messages.get("ti." + key));
        this.setName(this.textArea.getText());
        this.measureWidth();
        return this;
    }
    
    public StyledLabel setPlainText(String text) {
        this.textArea.setText(text);
        this.setName(text);
        this.measureWidth();
        
        return this;
    }
    
    @Override
    public void setVisible(boolean visible) {
        this.textArea.setVisible(visible);
        this.label.setVisible(visible);
        // The component itself always stays visible; only the text area and the line follow the
        // flag.
        super.setVisible(true);
    }
    
    @Override
    public void setName(String name) {
        super.setName(name);
        this.textArea.setName(name);
        // The name also becomes the line label's text.
        this.label.setText(name);
    }
    
    @Override
    public void setBounds(int x, int y, int width, int height) {
        int w = this.textWidth;
        int h = this.textHeight;
        int one = 1;
        // Clamped so indent plus text width never exceeds the width; width 60 with textWidth 80
        // gives w 50.
        if (w + INDENT > width) {
            w = width - INDENT;
        }
        if (h > height) {
            h = height;
        }
        // The line sits GAP below the text, minus one; for y 0 and h 16 that is 20, and with
        // height 18 it clamps to 17, the last row.
        int labelY = y + h + GAP - one;
        if (labelY > y + height) {
            labelY = y + height - one;
        }
        
        this.textArea.setBounds(x + INDENT, y, w, h);
        this.label.setBounds(x, labelY, width, one);
        super.setBounds(x, y, width, height);
    }
    
    @Override
    public int getCount() {
        return this.seed;
    }
    
    @Override
    public boolean isLayoutReady() {
        return true;
    }
    
    @Override
    public void setState(StateMap state) {
        
    }
    
    @Override
    public StateMap createState() {
        return null;
    }
    
    @Override
    public int getHash() {
        return 31 * this.seed + 47;
    }
    
    @Override
    public Widget withLabel(String text) {
        return setPlainText(text);
    }
    
    @Override
    public Widget withTitle(String key) {
        return setTitleKey(key);
    }
    
}

/*
 * Provides a read-only HTML pane with theme colors, in which custom link tags in its text become
 * clickable anchors. setText rewrites the markup before Swing parses it, and HyperlinkOpenListener
 * opens each activated anchor's href through SwingUtils.openUrl. The remaining methods give the
 * pane the shared Widget and TooltipComponent behavior, with no saved state.
 */
package app.swing;

import java.awt.Color;

import javax.swing.JEditorPane;
import javax.swing.text.html.HTMLDocument;

import app.swing2.Registry;
import app.swing2.Widget;
import style.Tooltip;
import app.locale.TooltipComponent;
import lang.Messages;
import app.theme.Theme;
import state.StateMap;

public abstract class StyledHtmlPane
        extends JEditorPane
        implements TooltipComponent, Widget {
    private int seed = Registry.nextId();
    private int mouseX;
    private int mouseY;

    public StyledHtmlPane() {
        // Set first so the document is an HTMLDocument, which close casts to.
        setContentType("text/html");
        setEditable(false);
        addHyperlinkListener(new HyperlinkOpenListener(this));
        Theme.applyStyle(this);
    }

    /**
     * Turns the custom {@code <link="...">...</link>} markup into colored anchors.
     */
    @Override
    public void setText(String t) {
        // Plain string replacement, so t must not be null: <link="page">Go</link> becomes an
        // anchor with href page and text Go inside a font element with the fixed color.
        super.setText(t.replace("<link=\"", "<font color=\"rgb(255,100,0)\"><a href=\"").replace("</link>", "</b></a></font>"));
    }

    @Override
    public void close() {
        setForeground(Theme.paneForeground());
        setBackground(Theme.paneBackground());
        // Adds a body color rule to the style sheet; e.g. red 10, green 20 and blue 30 give body {
        // color: rgb(10,20,30); }.
        Color clr = Theme.paneTextColor();
        ((HTMLDocument) getDocument()).getStyleSheet().addRule("body { color: rgb(" + clr.getRed() + "," + clr.getGreen() + "," + clr.getBlue() + "); }");
    }

    public StyledHtmlPane withLocalizedText(String key) {
        setText(Messages.get("ed." + key));
        // getText returns the pane's content serialized as HTML, so the name holds that markup
        // rather than the message.
        setName(getText());
        return this;
    }

    public StyledHtmlPane withLocalizedTooltip(String key, Tooltip tooltip) {
        // The tooltip uses ed.tt. plus the key, and the text uses ed. plus the key.
        tooltip.applyTip(this, "ed.tt." + key);
        return withLocalizedText(key);
    }

    public StyledHtmlPane withText(String text) {
        setText(text);
        setName(text);
        return this;
    }

    public StyledHtmlPane withTextAndTip(String text, Tooltip tooltip) {
        tooltip.apply(this);
        return withText(text);
    }

    @Override
    public void setPosition(int mx, int my) {
        mouseX = mx;
        mouseY = my;
    }

    @Override
    public int getCount() {
        return seed;
    }

    @Override
    public int getOriginX() {
        return mouseX;
    }

    @Override
    public int getOriginY() {
        return mouseY;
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
        return seed * 31 + 79;
    }

    @Override
    public Widget withLabel(String text) {
        return withText(text);
    }

    @Override
    public Widget withTitle(String key) {
        return withLocalizedText(key);
    }

    @Override
    public TooltipComponent withRawTip(String text, Tooltip tooltip) {
        return withTextAndTip(text, tooltip);
    }

    @Override
    public TooltipComponent withBundleTip(String key, Tooltip tooltip) {
        return withLocalizedTooltip(key, tooltip);
    }
}

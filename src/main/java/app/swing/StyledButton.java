/*
 * Provides a themed button whose look comes from Theme colors or from active Painter decorators
 * and whose hit area can be narrowed to a shape. An alpha value and an attached Layout can also
 * adjust its opacity and bounds. Each constructor adds an EnterKeyClicker so Enter clicks the
 * button; the text and icon constructors also apply the theme style and foreground. Builder
 * methods return the button for chaining, and the Widget and TooltipComponent methods route to the
 * text setters.
 */
package app.swing;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Shape;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.geom.Ellipse2D;
import java.util.LinkedList;

import javax.swing.Icon;
import javax.swing.JButton;

import app.swing2.Registry;
import app.swing2.Widget;
import app.layout.Layout;
import decor.Decorator;
import decor.DecoratorHost;
import decor.LayoutFactory;
import decor.Painter;
import style.Tooltip;
import app.locale.TooltipComponent;
import lang.Messages;
import app.theme.Theme;
import state.StateMap;

public abstract class StyledButton
        extends JButton
        implements DecoratorHost, TooltipComponent, Widget {
    /**
     * Lazily created list of decorators; paintComponent runs the active Painter ones, and
     * currentLayout finds a Layout among them.
     */
    private LinkedList<Decorator> decorators;
    /**
     * Hit-test shape used by contains; null keeps the normal rectangle.
     */
    private Shape clipShape;
    private float alpha = 1;
    private int seed = Registry.nextId();
    private int mouseX;
    private int mouseY;
    /**
     * When true, paintComponent skips the theme fill, leaving icon buttons unfilled unless a
     * Painter draws.
     */
    protected boolean noBackground;

    /**
     * Core constructor: unlike the others, it applies no theme style and does not call close.
     */
    public StyledButton(boolean noBackground, ActionListener listener) {
        this.noBackground = noBackground;
        addActionListener(listener);
        addKeyListener(new EnterKeyClicker(this));
    }

    public StyledButton(ActionListener listener) {
        this(false, listener);
        Theme.applyStyle(this);
        close();
    }

    /**
     * Icon buttons pass true, so no theme background is painted behind the icon.
     */
    public StyledButton(Icon icon, ActionListener listener) {
        this(true, listener);
        setIcon(icon);
        Theme.applyStyle(this, icon);
        close();
    }

    public StyledButton(Icon icon, Icon icon1, Icon icon2, ActionListener listener) {
        this(true, listener);
        setIcon(icon);
        setRolloverIcon(icon1);
        setPressedIcon(icon2);
        Theme.applyStyle(this, icon);
        close();
    }

    public StyledButton withTooltip(Tooltip tooltip) {
        tooltip.apply(this);
        return this;
    }

    /**
     * Restricts the clickable area to the given shape; null uses an ellipse the size of the icon.
     */
    public StyledButton setClipShape(Shape shape) {
        // With null, the icon must be set because the ellipse takes its width and height; e.g. a
        // 24 by 16 icon gives an ellipse at 0,0 sized 24 by 16.
        if (shape == null) {
            clipShape = new Ellipse2D.Float(0, 0, getIcon().getIconWidth(), getIcon().getIconHeight());
        } else {
            clipShape = shape;
        }
        return this;
    }

    /**
     * Convenience factory for a listener that opens the given command through SwingUtils.openUrl.
     */
    public static ActionListener commandListener(String command) {
        return new CommandActionListener(command);
    }

    @Override
    public boolean contains(int x, int y) {
        // Swing uses contains to decide which component gets mouse events, so outside the clip
        // shape the button receives no clicks or rollover.
        return clipShape == null ? super.contains(x, y) : clipShape.contains(x, y);
    }

    @Override
    public void close() {
        setForeground(Theme.buttonForeground());
    }

    /**
     * Sets the shown text from bu. plus the key and reuses it as the component name.
     */
    public StyledButton withLocalizedText(String key) {
        setText(Messages.get("bu." + key));
        setName(getText());
        return this;
    }

    public StyledButton withLocalizedTooltip(String key, Tooltip tooltip) {
        // The tooltip is looked up under bu.tt. plus the key, and the text under bu. plus the key.
        tooltip.applyTip(this, "bu.tt." + key);
        return withLocalizedText(key);
    }

    public StyledButton withText(String text) {
        setText(text);
        setName(text);
        return this;
    }

    public StyledButton withTextAndTip(String text, Tooltip tooltip) {
        tooltip.apply(this);
        return withText(text);
    }

    @Override
    public Point getToolTipLocation(MouseEvent event) {
        return Theme.tooltipLocation(this);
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

    public void setNoBackground(boolean noBackground) {
        this.noBackground = noBackground;
    }

    /**
     * Buttons keep no saved state: setState ignores the map and createState returns null.
     */
    @Override
    public void setState(StateMap state) {

    }

    @Override
    public StateMap createState() {
        return null;
    }

    @Override
    public int getHash() {
        // Uses the same seed-times-31 scheme as the other widgets, with a different added
        // constant.
        return seed * 31 + 5;
    }

    @Override
    public void setBounds(int x, int y, int width, int height) {
        Layout layout = currentLayout();
        if (layout == null) {
            super.setBounds(x, y, width, height);
        } else {
            layout.update(x, y, width, height);
            // Example: x 10 with offsetX -2 and width 50 with offsetWidth 4 gives x 8, width 54.
            super.setBounds(x + layout.offsetX(), y + layout.offsetY(), width + layout.offsetWidth(), height + layout.offsetHeight());
        }
    }

    @Override
    public void paint(Graphics g) {
        // A copy of g carries the alpha composite, so the caller's Graphics is left unchanged.
        Graphics2D lg = (Graphics2D) g.create();
        lg.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
        super.paint(lg);
        lg.dispose();
    }

    @Override
    protected void paintComponent(Graphics g) {
        // Stays true unless an active Painter drew, in which case the theme fill is skipped.
        boolean skipBg = true;
        if (decorators != null) {
            // Every active Painter paints onto the same Graphics, in list order.
            for (Decorator listener : decorators) {
                if (listener.isActive())
                    if (listener instanceof Painter) {
                        ((Painter) listener).paint(g, this);
                        skipBg = false;
                    }
            }
        }
        if (!noBackground && skipBg) {
            // Color precedence is disabled, then pressed, then rollover, then normal.
            if (isEnabled()) {
                if (getModel().isPressed()) {
                    g.setColor(Theme.pressedColor());
                } else {
                    if (getModel().isRollover()) {
                        g.setColor(Theme.rolloverColor());
                    } else {
                        g.setColor(Theme.normalColor());
                    }
                }
            } else {
                g.setColor(Theme.disabledColor());
            }
            g.fillRect(0, 0, getWidth(), getHeight());
        }
        // Runs after the fill so the text and icon are drawn on top of it.
        super.paintComponent(g);
    }

    @Override
    public void addDecorator(Decorator listener) {
        if (decorators == null) {
            decorators = new LinkedList<>();
        }
        decorators.add(listener);
    }

    @Override
    public void setDecorators(LinkedList<Decorator> decorators) {
        this.decorators = decorators;
    }

    @Override
    public LinkedList<Decorator> getDecorators() {
        return decorators;
    }

    @Override
    public StyledButton attachLayout(Layout layout) {
        // The layout joins the decorators before attaching.
        addDecorator(layout);
        layout.attach(this);
        return this;
    }

    @Override
    public Layout currentLayout() {
        return LayoutFactory.fromDecorators(decorators);
    }

    @Override
    public Layout createLayout() {
        return LayoutFactory.forHost(this, this);
    }

    @Override
    public void setAlpha(float alpha) {
        // Takes effect on the next paint; no repaint is requested here.
        this.alpha = alpha;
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

/*
 * Toggle button that paints itself from Theme and from attached decorators, can be hit-tested
 * against a custom shape, and fades by an alpha value. Every constructor chains to the base one,
 * which draws an id, stores the selection and adds the action and key listeners. The plain form
 * then themes the button, the icon form sets its five icons and themes the icon, and both finish
 * with close. Painting runs paint, which applies the alpha, then paintComponent, where active
 * Painter decorators replace the themed background fill. A Layout found among the decorators
 * shifts the bounds given to setBounds.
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
import javax.swing.JToggleButton;

import app.swing2.Registry;
import app.swing2.Widget;
import decor.LayoutFactory;
import decor.Decorator;
import decor.DecoratorHost;
import decor.Painter;
import app.layout.Layout;
import style.Tooltip;
import app.locale.TooltipComponent;
import lang.Messages;
import state.StateMap;
import app.theme.Theme;

public abstract 
class LocalizedToggleButton extends JToggleButton implements DecoratorHost, TooltipComponent, Widget {

    /**
     * Created on the first addDecorator call, so it stays null until a decorator is added or a
     * list is set.
     */
    private LinkedList<Decorator> components;
    private Shape clipShape;
    private int seed;
    private int posX;
    private int posY;
    private float alpha = 1.0f;
    
    /**
     * When true, paintComponent draws no background fill even if no decorator paints.
     */
    protected boolean transparent;
    
    public LocalizedToggleButton(boolean selected, boolean transparent, ActionListener listener) {
        this.seed = Registry.nextId();
        this.transparent = transparent;
        this.setSelected(selected);
        this.addActionListener(listener);
        this.addKeyListener(new ToggleKeyListener(this));
    }
    
    public LocalizedToggleButton(boolean selected, ActionListener listener) {
        // Opaque form: the theme is applied only after the base constructor has set the selection
        // and listeners.
        this(selected, false, listener);
        Theme.apply((JToggleButton) this);
        this.close();
    }
    
    public LocalizedToggleButton(boolean selected, Icon icon, Icon selectedIcon,
    Icon rolloverIcon, Icon rolloverSelectedIcon, Icon pressedIcon, ActionListener listener) {
        // The icon form is transparent, so only the icons and any decorators show.
        this(selected, true, listener);
        this.setIcon(icon);
        this.setSelectedIcon(selectedIcon);
        this.setRolloverIcon(rolloverIcon);
        this.setRolloverSelectedIcon(rolloverSelectedIcon);
        this.setPressedIcon(pressedIcon);
        
        Theme.applyIcon(this, icon);
        this.close();
    }
    
    public LocalizedToggleButton applyTooltip(Tooltip tooltip) {
        tooltip.apply(this);
        return this;
    }
    
    public LocalizedToggleButton setClipShape(Shape shape) {
        if (shape == null) {
            // A null shape means an ellipse filling the icon's width and height, so an icon must
            // be set first; for a 32 by 24 icon, clicks count only inside that oval.
            this.clipShape = new Ellipse2D.Float(0,0,this.getIcon().getIconWidth(),this.getIcon().getIconHeight());
        } else {
            this.clipShape = shape;
        }
        return this;
    }
    
    @Override
    public boolean contains(int x, int y) {
        // Without a clip shape the rectangular bounds decide; with one, only points inside it hit
        // the button.
        return (this.clipShape == null) ? super.contains(x, y) : this.clipShape.contains(x, y);
    }
    
    @Override
    public void close() {
        // Only the foreground is set here, from the button color of Theme.
        this.setForeground(Theme.getButtonForeground());
    }
    
    @SuppressWarnings({ "nls" })
    public LocalizedToggleButton setTextKey(String key) {
        // Key prefix "bu."; the name takes the looked-up text.
        this.setText(Messages.get("bu." + key));
        this.setName(this.getText());
        return this;
    }
    
    public LocalizedToggleButton setTextKeyWithTip(String key, Tooltip tooltip) {
        // For key "ok" the tip comes from "bu.tt.ok" and the text from "bu.ok".
        tooltip.applyTip(this, "bu.tt." + key);
        return this.setTextKey(key);
    }
    
    public LocalizedToggleButton setPlainText(String text) {
        this.setText(text);
        this.setName(text);
        return this;
    }
    
    public LocalizedToggleButton setPlainTextWithTip(String text, Tooltip tooltip) {
        tooltip.apply(this);
        return this.setPlainText(text);
    }
    
    @Override
    public Point getToolTipLocation(MouseEvent event) {
        // Tooltip placement is left to Theme for every hover position; the event itself is not
        // used.
        return Theme.tooltipLocation((TooltipComponent) this);
    }
    
    @Override
    public void setPosition(int x, int y) {
        this.posX = x;
        this.posY = y;
    }
    
    public void setTransparent(boolean transparent) {
        this.transparent = transparent;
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
        // The cast is unboxed, so a map without "sel" throws; it expects a map made by createState.
        this.setSelected((Boolean) state.get("sel"));
    }
    
    @Override
    @SuppressWarnings("nls")
    public StateMap createState() {
        StateMap state = new StateMap();
        // Only the selection is saved, under "sel", as the Boolean that setState reads back.
        state.put("sel", this.isSelected());
        return state;
    }
    
    @Override
    public int getHash() {
        // Id 3 gives 31 * 3 + 67 = 160.
        return 31 * this.seed + 67;
    }
    
    @Override
    public void setBounds(int x, int y, int width, int height) {
        // The layout is looked up anew on each call, so attaching one takes effect on the next
        // bounds change.
        Layout effect = this.currentLayout();
        if (effect == null) {
            super.setBounds(x, y, width, height);
        } else {
            // The layout sees the requested bounds before its offsets are read; for x 10 and an
            // offsetX of 2 the button lands at 12, and a negative offsetWidth shrinks it.
            effect.update(x, y, width, height);
            super.setBounds(x   + effect.offsetX(),
                            y   + effect.offsetY(),
                            width  + effect.offsetWidth(),
                            height + effect.offsetHeight());
        }
    }
    
    @Override
    public void paint(Graphics graphics) {
        // A copy of the graphics carries the composite, so the caller's graphics keep full
        // opacity; the copy is disposed after painting.
        Graphics2D g2 = (Graphics2D) graphics.create();
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, this.alpha));
        super.paint(g2);
        g2.dispose();
    }
    
    @Override
    protected void paintComponent(Graphics graphics) {
        boolean fill = true;
        if (this.components != null) {
            // Every active painter runs in list order, and any one of them suppresses the themed
            // fill.
            for (Decorator listener : this.components) {
                if (listener.isActive() && listener instanceof Painter) {
                    ((Painter) listener).paint(graphics, this);
                    fill = false;
                }
            }
        }
        
        if (!this.transparent && fill) {
            if (this.isEnabled()) {
                // Pressed wins over rollover, and a disabled button always gets the disabled color
                // whatever the mouse state.
                if (this.getModel().isPressed()) {
                    graphics.setColor(Theme.getPressedColor());
                } else if (this.getModel().isRollover()) {
                    graphics.setColor(Theme.getRolloverColor());
                } else {
                    graphics.setColor(Theme.getNormalColor());
                }
            } else {
                graphics.setColor(Theme.getDisabledColor());
            }
            graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
        }
        
        // Runs last so the text and icon are drawn over the fill or the decorator output.
        super.paintComponent(graphics);
    }
    
    @Override
    public void addDecorator(Decorator listener) {
        if (this.components == null) {
            this.components = new LinkedList<>();
        }
        this.components.add(listener);
    }
    
    /**
     * Stores the given list itself, so later addDecorator calls change the caller's list.
     */
    @Override
    public void setDecorators(LinkedList<Decorator> listeners) {
        this.components = listeners;
    }
    
    @Override
    public LinkedList<Decorator> getDecorators() {
        return this.components;
    }
    
    /**
     * The effect is added to the listeners before attach is called.
     */
    @Override
    public LocalizedToggleButton attachLayout(Layout effect) {
        this.addDecorator(effect);
        effect.attach(this);
        return this;
    }
    
    @Override
    public Layout currentLayout() {
        // Derived from the decorator list on each call rather than stored.
        return LayoutFactory.fromDecorators(components);
    }
    
    @Override
    public Layout createLayout() {
        // Passes the button twice, once for each parameter of forHost.
        return LayoutFactory.forHost(this,this);
    }
    
    @Override
    public void setAlpha(float alpha) {
        // Read on the next paint; this method does not repaint.
        this.alpha = alpha;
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

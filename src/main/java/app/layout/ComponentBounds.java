/*
 * Turns a compact character spec into anchor, size and gap rules for one view, then applies them
 * as absolute bounds. The static parse and create methods pick the horizontal and vertical
 * reference components. The private constructor then hands the characters to parseSpec, which
 * fills a bit set of LayoutConstants flags, the min/max sizes and the four gaps. bindView or
 * setView supplies the view, and each layoutWithin call reads the references' current geometry,
 * clamps the size, places the view and trims it to the given width and height. Preferred sizes are
 * not part of the spec; they come through setWidthPref and setHeightPref.
 */
package app.layout;

import ui2.BaseFrame;
import app.holder.ComponentHolder;
import app.theme.Theme;
import app.ui.Attachable;
import app.ui.AutoButton;
import app.ui.SizedComponent;
import app.ui.WrappedLabel;
import app.ui2.FrameView;

import java.awt.Container;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;

public class ComponentBounds implements LayoutConstants {
    /**
     * Frame whose item list holds the view. When a reference equals this container, layoutWithin
     * uses the x, y, width and height it was given instead of the reference's own geometry.
     */
    private FrameView container;
    private SizedComponent view;
    
    /**
     * Component the view is placed against horizontally; a BaseFrame or the container itself means
     * the area passed to layoutWithin.
     */
    private SizedComponent xReference;
    private SizedComponent yReference;
    
    /**
     * OR of LayoutConstants bits filled once by parseSpec: one anchor and one reference side per
     * axis, plus one sizing mode per axis.
     */
    private int flags;
    
    /**
     * Size limits read from the spec. The pref values are set only through the setters and are
     * used only when the matching PREFERRED flag is set.
     */
    private short widthMin;
    private short widthPref;
    private short widthMax;
    private short heightMin;
    private short heightPref;
    private short heightMax;
    
    /**
     * Space kept around the view. Each gap is Theme.defaultGap() unless the spec gives <n>, or <>
     * for zero.
     */
    private short gapNorth;
    private short gapEast;
    private short gapSouth;
    private short gapWest;
    
    /**
     * A leading 'H' uses reference for X and the root frame for Y; 'V' swaps them; 'B' only skips the
     * prefix; any other first character is the first anchor.
     */
    public static ComponentBounds parse(String spec, SizedComponent reference) {
        // An empty spec throws ArrayIndexOutOfBoundsException here. Every branch takes the
        // container from the reference's binding.
        char[] cSpec = spec.toCharArray();
        
        if (cSpec[0] == 'H') {
            return new ComponentBounds(
                    cSpec,
                    reference.getBinding().getContainer(),
                    reference,
                    findRoot(reference),
                    1
            );
        }
        
        if (cSpec[0] == 'V') {
            return new ComponentBounds(
                    cSpec,
                    reference.getBinding().getContainer(),
                    findRoot(reference),
                    reference,
                    1
            );
        }
        
        // 'B' only moves the start index to 1; both axes use the same reference.
        return new ComponentBounds(
                cSpec, reference.getBinding().getContainer(),
                reference,
                reference,
                (cSpec[0] == 'B')? 1 : 0
        );
    }
    
    /**
     * Places the view relative to the whole area passed to layoutWithin. The container is both
     * references, and layoutWithin substitutes its x/y/width/height arguments for it.
     */
    public static ComponentBounds create(FrameView container, String spec) {
        return new ComponentBounds(
                spec.toCharArray(),
                container,
                container,
                container,
                0
        );
    }
    
    /**
     * Accepts only references in the same container and a spec with no letter prefix; anything
     * else throws IllegalArgumentException. Anchor characters such as '[' lie outside 'A'..'Z' and
     * pass the check.
     */
    public static ComponentBounds parse(
            String spec,
            SizedComponent xReference,
            SizedComponent yReference
    ) {
        FrameView container = xReference.getBinding().getContainer();
        
        char[] cSpec = spec.toCharArray();
        
        if (container == yReference.getBinding().getContainer()) {
            if (cSpec[0] < 'A' || cSpec[0] > 'Z') {
                return new ComponentBounds(cSpec, container, xReference, yReference, 0);
            }
        }
        
        throw new IllegalArgumentException();
    }
    
    /**
     * Unlike the three-argument parse, the container is given explicitly, and neither the
     * references nor the first character is checked.
     */
    public static ComponentBounds create(
            FrameView container,
            String spec,
            SizedComponent refX,
            SizedComponent refY
    ) {
        return new ComponentBounds(spec.toCharArray(), container, refX, refY, 0);
    }
    
    /**
     * Leaves the spec-derived state at its defaults: null references, no flags, and zero sizes and
     * gaps. NullBounds builds on this with a layoutWithin that does nothing.
     */
    public ComponentBounds(FrameView container) {
        this.container = container;
    }
    
    private ComponentBounds(
            char[] spec,
            FrameView container,
            SizedComponent xReference,
            SizedComponent yReference,
            int pos
    ) {
        this.xReference = xReference;
        this.yReference = yReference;
        
        this.container = container;
        
        // pos skips any one-letter prefix that the static parse already consumed.
        parseSpec(spec, pos);
    }
    
    /**
     * Reads, in this order: X anchor, X reference side, optional west gap, width, optional east
     * gap, one separator character, Y anchor, Y reference side, optional north gap, height and
     * optional south gap. Only the south gap may fall off the end; reading an earlier part past
     * the array throws ArrayIndexOutOfBoundsException. Example: "[[<5>100,|]P200" gives X start on
     * the reference start, west gap 5, fixed width 100 and the default east gap. It also gives Y
     * centred on the reference end and a preferred height capped at 200.
     */
    private void parseSpec(char[] spec, int pos) {
        // Bits 0..2: '[' is start, '|' is centre, and any other character is end.
        addFlag(
                1 << (spec[pos] == ANCHOR_START_CHAR?
                    0 :
                    spec[pos] == ANCHOR_CENTER_CHAR?
                        1 : 2)
        );
        
        // Bits 3..5 choose which edge of the horizontal reference, or its middle, the anchor
        // attaches to.
        addFlag(
                1 << (spec[++pos] == ANCHOR_START_CHAR?
                    3 :
                    spec[pos] == ANCHOR_CENTER_CHAR?
                        4 : 5)
        );
        
        // '<>' gives zero. '<n>' reads n through parseNumber starting right after '<', and the
        // trailing ++pos steps over the closing character.
        if (spec[++pos] == '<') {
            if (spec[++pos] == '>') {
                gapWest = 0;
            } else {
                // pos-1 because parseNumber advances once before reading.
                int[] info = PositionParser.parseNumber(spec, pos-1);
                
                pos = info[0];
                gapWest = (short)info[1];
            }
            
            ++pos;
        } else {
            gapWest = Theme.defaultGap();
        }
        
        int[] widthInfo;
        
        if (spec[pos] == 'p' || spec[pos] == 'P' || spec[pos] == 'm' || spec[pos] == 'M') {
            widthInfo = PositionParser.parseRange(spec, pos);
            
            // 'p' and 'P' are even codes and select WIDTH_PREFERRED, the preferred width; 'm'
            // and 'M' are odd.
            addFlag((spec[pos] % 2 == 0)? WIDTH_PREFERRED : WIDTH_FILL);
            
            widthMin = 0;
            widthMax = Short.MAX_VALUE;
            
            // With a single number, uppercase letters (which sort below 'd') make it the maximum
            // and lowercase the minimum. So "m80" fills at least 80, "M80" fills at most 80, and
            // "p10-40" sets both bounds.
            if (widthInfo.length == 2) {
                if (spec[pos] < 'd') {
                    widthMax = (short)widthInfo[1];
                } else {
                    widthMin = (short)widthInfo[1];
                }
            } else if (widthInfo.length == 3) {
                widthMin = (short)widthInfo[1];
                widthMax = (short)widthInfo[2];
            }
        } else {
            // A bare number is a fixed size, and it must be present because widthInfo[1] is read.
            // pos-1 is needed because parseRange starts one past its argument. Min and max become
            // equal, and layoutWithin uses widthMin.
            widthInfo = PositionParser.parseRange(spec, pos-1);
            
            addFlag(WIDTH_FIXED);
            
            widthMax = widthMin = (short)widthInfo[1];
        }
        
        // widthInfo[0] is the first index after the size characters.
        pos = widthInfo[0];
        
        // Each branch also steps over one more character, the unchecked separator before the
        // vertical half: pos += 2 after '<>', info[0] + 2 after '<n>', and pos += 1 when there is
        // no gap.
        if (spec[pos] == '<') {
            ++pos;
            
            if (spec[pos] == '>') {
                gapEast = 0;
                pos += 2;
            } else {
                int[] info = PositionParser.parseNumber(spec, pos-1);
                
                pos = info[0] + 2;
                gapEast = (short)info[1];
            }
        } else {
            gapEast = Theme.defaultGap();
            pos += 1;
        }
        
        // Bits 6..8 and 9..11 mirror the horizontal anchor and reference codes for Y.
        addFlag(
                1 << (spec[pos] == ANCHOR_START_CHAR?
                    6 :
                    spec[pos] == ANCHOR_CENTER_CHAR?
                        7 : 8)
        );
        
        addFlag(
                1 << (spec[++pos] == ANCHOR_START_CHAR?
                    9 :
                    spec[pos] == ANCHOR_CENTER_CHAR?
                        10 : 11)
        );
        
        if (spec[++pos] == '<') {
            ++pos;
            
            if (spec[pos] == '>') {
                gapNorth = 0;
            } else {
                int[] info = PositionParser.parseNumber(spec, pos - 1);
                
                pos = info[0];
                gapNorth = (short)info[1];
            }
            
            ++pos;
        } else {
            gapNorth = Theme.defaultGap();
        }
        
        int[] heightInfo;
        
        if (spec[pos] == 'p' || spec[pos] == 'P' || spec[pos] == 'm' || spec[pos] == 'M') {
            heightInfo = PositionParser.parseRange(spec, pos);
            
            addFlag((spec[pos] % 2 == 0)? HEIGHT_PREFERRED : HEIGHT_FILL);
            
            heightMin = 0;
            heightMax = Short.MAX_VALUE;
            
            if (heightInfo.length == 2) {
                if (spec[pos] < 'd') {
                    heightMax = (short)heightInfo[1];
                } else {
                    heightMin = (short)heightInfo[1];
                }
            } else if (heightInfo.length == 3) {
                heightMin = (short)heightInfo[1];
                heightMax = (short)heightInfo[2];
            }
        } else {
            heightInfo = PositionParser.parseRange(spec, pos-1);
            
            addFlag(HEIGHT_FIXED);
            
            heightMax = heightMin = (short)heightInfo[1];
        }
        
        pos = heightInfo[0];
        
        // The length check lets the spec end right after the height; nothing is read after the
        // south gap.
        if (pos < spec.length && spec[pos] == '<') {
            ++pos;
            
            if (spec[pos] == '>') {
                gapSouth = 0;
            } else {
                int[] gapSouthInfo = PositionParser.parseNumber(spec, pos-1);
                gapSouth = (short)gapSouthInfo[1];
            }
        } else {
            gapSouth = Theme.defaultGap();
        }
    }
    
    /**
     * Calls the container's clearItems; ComponentSwitcher calls this on the option it switches to.
     */
    public void refresh() {
        container.clearItems();
    }
    
    
    public void attachView() {
        container.selectItem(view);
    }
    
    
    /**
     * Computes the view's rectangle from the reference geometry and the flags, then places it. The
     * overflow checks compare against width and height alone, not x+width or y+height. Returns
     * without changes until view.isLayoutReady().
     */
    public void layoutWithin(int x, int y, int width, int height) {
        if (!view.isLayoutReady()) {
            return;
        }

        /* Start with Horizontal
         * -=-=-=-=-=-=-=-=-=-=- */
        int referenceX;
        int referenceWidth;
        
        if (!(xReference instanceof BaseFrame) && xReference != container) {
            // A ComponentHolder with a component is measured by that component instead of by
            // itself.
            if ((xReference instanceof ComponentHolder) && ((ComponentHolder)xReference).component() != null) {
                referenceX = ((ComponentHolder)xReference).component().getX();
                referenceWidth = ((ComponentHolder)xReference).component().getWidth();
            } else {
                referenceX = xReference.getX();
                referenceWidth = xReference.getWidth();
            }
        } else {
            referenceX = x;
            referenceWidth = width;
        }
        
        // Point on the reference that the anchor attaches to; X_REF_START adds nothing. E.g.
        // referenceX 40 and referenceWidth 100 with X_REF_CENTER give 90.
        int reference = referenceX + (
                hasFlag(X_REF_CENTER)?
                        referenceWidth / 2 :
                        (
                                hasFlag(X_REF_END)? referenceWidth : 0
                        )
        );
        
        /* If width is set solely with Min|Max parameters, set the width
         * to that value instead of getting lost in calculations
         */
        int boundsWidth;
        
        if (hasFlag(WIDTH_FIXED)) {
            boundsWidth = widthMin;
        } else {
            // Fill mode takes the whole available width, and preferred mode takes widthPref.
            // Either is clamped to widthMin..widthMax, so widthPref 300 with widthMax 200 gives
            // 200.
            int preferredWidth = hasFlag(WIDTH_PREFERRED)? widthPref : width;
    
            boundsWidth = (preferredWidth > widthMax)?
                    widthMax :
                    (
                            (preferredWidth < widthMin)? widthMin : preferredWidth
                    );
        }
        

        int boundsX;
        
        // Start puts the left edge gapWest right of the reference. End puts the right edge gapEast
        // left of it. Centre ignores both gaps.
        if (hasFlag(X_ANCHOR_START)) {
            boundsX = reference + gapWest;
        } else if (hasFlag(X_ANCHOR_CENTER)) {
            boundsX = reference - boundsWidth / 2;
        } else {
            boundsX = reference - boundsWidth - gapEast;
        }
        
        // Pulls an end- or centre-anchored view that spills left of gapWest back to gapWest,
        // trimming the width so the right edge stays put. Example: reference 50, width 120 and
        // gaps of 5 give boundsX -75, so the width becomes 40, boundsX becomes 5, and the right
        // edge stays at 45.
        if ((hasFlag(X_ANCHOR_END) || hasFlag(X_ANCHOR_CENTER)) && boundsX < gapWest) {
            boundsWidth -= Math.abs(boundsX - gapWest);
            boundsX = Math.min(gapWest, width);
        }
        
        // Trims the width so that the right edge plus gapEast fits inside width, but not below
        // -gapWest. E.g. width 400, boundsX 300, boundsWidth 150 and gapEast 10 give 90.
        if (boundsX + boundsWidth + gapEast > width) {
            boundsWidth = width-gapEast-boundsX;
            
            if (boundsWidth < -gapWest) {
                boundsWidth = -gapWest;
            }
        }

        /* Now handle Vertical
         * -=-=-=-=-=-=-=-=-=- */
        int referenceY;
        int referenceHeight;
        
        // Same reference choice as the horizontal pass, using the Y flags and gaps.
        if (!(yReference instanceof BaseFrame) && yReference != container) {
            if ((yReference instanceof ComponentHolder) && ((ComponentHolder)yReference).component() != null) {
                referenceY = ((ComponentHolder)yReference).component().getY();
                referenceHeight = ((ComponentHolder)yReference).component().getHeight();
            } else {
                referenceY = yReference.getY();
                referenceHeight = yReference.getHeight();
            }
        } else {
            referenceY = y;
            referenceHeight = height;
        }
        
        reference = referenceY + (
                hasFlag(Y_REF_CENTER)?
                        referenceHeight / 2 :
                        (
                                hasFlag(Y_REF_END)? referenceHeight : 0
                        )
        );
        
        int boundsHeight;
        
        if (hasFlag(HEIGHT_FIXED)) {
            boundsHeight = heightMin;
        } else {
            int preferredHeight = height;
            
            if (hasFlag(HEIGHT_PREFERRED)) {
                // Text components are measured at the target width
                if (view instanceof AutoButton) {
                    // The width computed above decides the wrapped text height. The final
                    // setBounds replaces the temporary height of 10. The casts require AutoButton
                    // to be a JTextArea and WrappedLabel to be a JEditorPane.
                    view.setBounds(0, 0, boundsWidth, 10);
                    
                    preferredHeight = ((JTextArea)view).getPreferredSize().height;
                } else if (view instanceof WrappedLabel) {
                    view.setBounds(0, 0, boundsWidth, 10);
                    preferredHeight = ((JEditorPane)view).getPreferredSize().height;
                } else {
                    preferredHeight = heightPref;
                }
            }
            
            boundsHeight = (preferredHeight > heightMax)?
                    heightMax :
                    (
                            (preferredHeight < heightMin)? heightMin : preferredHeight
                    );
        }
        
        int boundsY;
        
        if (hasFlag(Y_ANCHOR_START)) {
            //noinspection SuspiciousNameCombination
            boundsY = reference + gapNorth;
        } else if (hasFlag(Y_ANCHOR_CENTER)) {
            boundsY = reference - boundsHeight / 2;
        } else {
            boundsY = reference - boundsHeight - gapSouth;
        }
        
        // Same left-spill correction, applied with gapNorth at the top.
        if ((hasFlag(Y_ANCHOR_END) || hasFlag(Y_ANCHOR_CENTER)) && boundsY < gapNorth) {
            boundsHeight -= Math.abs(boundsY - gapNorth);
            //noinspection SuspiciousNameCombination
            boundsY = Math.min(gapNorth, height);
        }
        
        if (boundsY + boundsHeight + gapSouth > height) {
            boundsHeight = height-gapSouth-boundsY;
            
            if (boundsHeight < -gapNorth) {
                boundsHeight = -gapNorth;
            }
        }

        // Final placement; earlier setBounds calls only sized text views for measuring.
        view.setBounds(boundsX, boundsY, boundsWidth, boundsHeight);
        
        // Revalidate so the children follow the new bounds
        if (view instanceof JScrollPane || view instanceof JSplitPane) {
            ((Container)view).validate();
        }
    }
    
    /**
     * Replaces the view without registering or attaching it, unlike bindView.
     */
    public void setView(SizedComponent view) {
        this.view = view;
        this.view.updateWidth();
        this.view.updateHeight();
    }
    
    /**
     * Registers the view with the container and returns this for chaining. An Attachable view
     * needs the container to be an AWT Container. Otherwise IllegalArgumentException is thrown
     * after view is assigned but before addItem runs.
     */
    public ComponentBounds bindView(SizedComponent view) {
        this.view = view;
        this.view.updateWidth();
        this.view.updateHeight();
        
        if (view instanceof Attachable) {
            if (!(container instanceof Container)) {
                throw new IllegalArgumentException(
                        "IView instance " + container.getName() +
                                " doesn't inherit from container"
                );
            }
            
            ((Attachable)view).attach((Container)container);
        }
        
        container.addItem(this.view);
        
        return this;
    }
    
    /**
     * Climbs through binding containers to the first BaseFrame, which may be src's own container.
     * Supplies the root-frame axis for 'H' and 'V' specs.
     */
    private static FrameView findRoot(SizedComponent src) {
        FrameView container = src.getBinding().getContainer();
        
        while (!(container instanceof BaseFrame)) {
            container = container.getBinding().getContainer();
        }
        
        return container;
    }
    
    /**
     * True if any bit of flagToCheck is set, so a multi-bit mask tests for any of them.
     */
    public boolean hasFlag(int flagToCheck) {
        return (flags & flagToCheck) != 0;
    }
    
    /**
     * Flags only accumulate; nothing in this class clears them.
     */
    private void addFlag(int flagToAdd) {
        flags |= flagToAdd;
    }
    
    @Override
    public String toString() {
        return "MPos{ "
                + "widthMin: " + widthMin
                + ", widthPref: " + widthPref
                + ", widthMax: " + widthMax
                + ", heightMin: " + heightMin
                + ", heightPref: " + heightPref
                + ", heightMax: " + heightMax
                + ", gapNorth: " + gapNorth
                + ", gapEast: " + gapEast
                + ", gapSouth: " + gapSouth
                + ", gapWest: " + gapWest
                + '}';
    }
    
    /**
     * The int is narrowed to short, so values above 32767 wrap.
     */
    public void setWidthPref(int widthPref) {
        this.widthPref = (short)widthPref;
    }
    
    public void setHeightPref(int heightPref) {
        this.heightPref = (short)heightPref;
    }
    
    public boolean isWidthPreferred() {
        return hasFlag(WIDTH_PREFERRED);
    }
    
    public boolean isHeightPreferred() {
        return hasFlag(HEIGHT_PREFERRED);
    }
    
    public FrameView getContainer() {
        return container;
    }
    
    public SizedComponent getView() {
        return view;
    }
    
    public short getWidthMin() {
        return widthMin;
    }
    
    public short getWidthPref() {
        return widthPref;
    }
    
    public short getWidthMax() {
        return widthMax;
    }
    
    public short getHeightMin() {
        return heightMin;
    }
    
    public short getHeightPref() {
        return heightPref;
    }
    
    public short getHeightMax() {
        return heightMax;
    }
    
    public short getGapNorth() {
        return gapNorth;
    }
    
    public short getGapEast() {
        return gapEast;
    }
    
    public short getGapSouth() {
        return gapSouth;
    }
    
    public short getGapWest() {
        return gapWest;
    }
    
    /**
     * Replaces the parsed or default gap; it takes effect at the next layoutWithin.
     */
    public void setGapNorth(short gapNorth) {
        this.gapNorth = gapNorth;
    }
    
    public void setGapEast(short gapEast) {
        this.gapEast = gapEast;
    }
    
    public void setGapSouth(short gapSouth) {
        this.gapSouth = gapSouth;
    }
    
    public void setGapWest(short gapWest) {
        this.gapWest = gapWest;
    }
}

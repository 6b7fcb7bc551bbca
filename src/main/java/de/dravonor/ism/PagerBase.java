package de.dravonor.ism;

import javax.swing.ImageIcon;
import style.Tooltip;
import lang.Messages;
import app.layout.ComponentBounds;
import app.menu.ContextMenu;
import app.swing2.ImageUtils;
import app.ui.LabelButton;
import ui2.ComponentPanel;
import ui3.ViewConstants;
import ui3.PageResources;

/**
 * Base for pagers; the panel, count and autosize flag are static and shared by every instance, so
 * configure affects all of them.
 */
public abstract class PagerBase implements PageResources, ViewConstants
{
    public abstract void update();

    public abstract void refresh();

    public abstract void reset();

    /**
     * Must run before pagers rely on owner, count or enabled; a later call replaces the values for
     * every pager.
     */
    public static void configure(final ComponentPanel panel, final int count, final boolean autosize)
    {
        PagerBase.owner = panel;
        PagerBase.count = count;
        PagerBase.enabled = autosize;
    }

    /**
     * Adds a dots button whose click opens the given menu at the button's origin.
     */
    public static void addHelpButton(final ComponentPanel panel, final ContextMenu menu)
    {
        final LabelButton button = new LabelButton(
                ComponentBounds.create(panel, "]]p<30>,||p"), dotsIcon, null)
                .withBorderStyle(new Tooltip(Messages.get("tt.more")));
        button.addActionListener(new PopupListener(menu, button));
    }

    public PagerBase(final int index)
    {
        this.index = index;
    }

    public int getIndex()
    {
        return this.index;
    }

    protected static final ImageIcon dotsIcon = ImageUtils.loadLocalizedIcon("dots");
    protected static final int iconSize = 14;
    protected static final int spacing = 20;
    protected static ComponentPanel owner;
    protected static int count;
    protected static boolean enabled;

    protected int index;
}

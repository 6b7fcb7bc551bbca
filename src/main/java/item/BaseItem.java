package item;

import app.browse.PagedPanel;
import app.menu.ContextMenu;
import app.search.StructurePanelBase;
import ui2.ComponentPanel;

/**
 * Root of the cards a PagedPanel lists and the detail page shows. layoutItems sets the panel and
 * view type that every card built after it uses.
 */
public abstract class BaseItem
{
    /**
     * The panel the next card is built in.
     */
    public static ComponentPanel parentBounds;

    /**
     * The view type of the panel, which picks the value a card shows.
     */
    public static int dataType;

    /**
     * False on a creator's page, where the cards leave out the creator.
     */
    public static boolean hasHeader;

    /**
     * Set once in the constructor and never changed; getId returns the same value.
     */
    public final int itemId;

    public BaseItem( int itemId )
    {
        this.itemId = itemId;
    }

    public int getId()
    {
        return itemId;
    }

    public abstract void buildContent();

    public abstract void buildCompactContent();

    /**
     * Runs on a loader thread after the card is built. Cards without an icon keep this empty.
     */
    public void refreshIcon()
    {
    }

    /**
     * These fields are shared and static, so one layout holds for every card until the next call.
     * Build a panel's cards right after calling this.
     */
    public static void layoutItems( PagedPanel panel, int viewType, boolean header )
    {
        parentBounds = panel;
        dataType = viewType;
        hasHeader = header;
    }

    /**
     * Adds the more-options button that opens menu.
     */
    public static void attachMenu( ComponentPanel panel, ContextMenu menu )
    {
        StructurePanelBase.addInfoButton( panel, menu );
    }
}

package app.browse;

import app.cache.LocalStructure;
import app.search.StructurePanelBase;
import item.BaseItem;

/**
 * Card for one local structure. Local structures have no catalogue id.
 */
public class ResourceItem extends BaseItem
{
    private final StructureDetailPanel panel;

    public ResourceItem( LocalStructure structure )
    {
        // There is no catalogue row, so -1 stands in the place of the id.
        super( -1 );
        panel = new StructureDetailPanel( structure );
    }

    /**
     * With the more-options button.
     */
    @Override
    public void buildContent()
    {
        // configure runs first so that the panel is built with this card's bounds, view type and
        // header flag.
        StructurePanelBase.configure( parentBounds, dataType, hasHeader );
        panel.onView();
    }

    /**
     * With the reload button that places the structure.
     */
    @Override
    public void buildCompactContent()
    {
        StructurePanelBase.configure( parentBounds, dataType, hasHeader );
        panel.onEdit();
    }
}

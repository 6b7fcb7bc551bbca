/*
 * Builds the list cell for an entry that groups child items. The constructor reads its child ids,
 * name, description, level and sub count from StructureData, and buildContent or
 * buildCompactContent lays out a panel in whichever mode PagedPanel chooses. The icon starts as a
 * placeholder and refreshIcon later swaps in the first child's image, so a build method must
 * create iconButton first. Detailed cells add a summary row whose value is derived from the child
 * ids according to dataType. Both modes get a context menu that reloads or shows the entry.
 */
package app.browse;

import java.awt.Container;
import java.awt.Dimension;

import javax.swing.ImageIcon;

import item.BaseItem;
import app.layout.ComponentBounds;
import app.menu.ContextMenu;
import app.menu.MenuItem;
import app.swing2.SwingUtils;
import app.ui.AutoButton;
import app.ui.LabelButton;
import de.dravonor.ism.StructureData;
import lang.Messages;
import app.theme.Theme;
import ui2.ComponentPanel;
import ui3.ViewConstants;
import ui3.Images;
import ui3.PageResources;

/**
 * Entry with child ids, a name and description, and counts read from StructureData by id.
 */
public class EntryItem extends BaseItem implements PageResources, ViewConstants
{
    private static final int ROW_HEIGHT = 15;
    private String name;
    private String description;
    private int level, subCount;
    private ImageIcon icon;
    private LabelButton iconButton;
    private int[] childIds;

    public EntryItem( int itemID )
    {
        super( itemID );
        // extract child entries; an empty row holds none
        String[] children = StructureData.getChildParts( itemID );
        // Each child part must parse as an int; a non-numeric part throws NumberFormatException
        // and the entry is not built.
        childIds = new int[children.length];
        for (int i = 0; i < children.length; ++i)
        {
            childIds[i] = Integer.parseInt( children[i] );
        }
        // name and description
        String[] nameDesc = StructureData.getKeyParts( itemID );
        // getKeyParts must return at least two parts: the first is the name and the second the
        // description.
        name = nameDesc[0];
        description = nameDesc[1];
        subCount = StructureData.titleCodes.get( itemID );
        level = StructureData.tipCodes.get( itemID );
        // Shown until refreshIcon finds an image for the first child.
        icon = Images.placeholder;
    }

    @Override
    public void refreshIcon()
    {
        // Entries with no children, or whose first child has no icon, keep their current icon;
        // when a new icon is found, iconButton must already exist, so a build method has to run
        // before this.
        ImageIcon newIcon = childIds.length == 0 ? null : Images.iconFor( childIds[0] );

        if (newIcon != null)
        {
            icon = newIcon;
            iconButton.setIcon( icon );
        }
    }

    @Override
    public void buildContent()
    {
        ComponentPanel panel = new ComponentPanel( ComponentBounds.create( BaseItem.parentBounds, "||p,||p" ), Theme.panelColor() );
        panel.setPreferredSize( new Dimension( 256, 120 ) );
        panel.setBackground( Theme.panelColor().brighter().brighter() );
        // Clicking the 120-pixel thumbnail shows this entry through EntryShowListener; the title,
        // summary and level rows are then placed relative to it.
        iconButton = new LabelButton( ComponentBounds.create( panel, "[[<>120<>,[[<>120<>" ), icon, new EntryShowListener( this, this ) );
        iconButton.setCursor( HAND_CURSOR );

        // title

        AutoButton titleButton = new AutoButton( ComponentBounds.parse( "H[]<20>p,[[<" + ROW_HEIGHT + ">p", iconButton ) ).withPlainText( name );
        titleButton.setLineWrap( false );

        // summary value

        String prim = "";
        // Summary by dataType: 3 to 7 sum the valueKeys attribute over all children; 2, 8 and 9
        // are handled in the next branch; 0 and 1 fall to the last branch; any other value leaves
        // prim empty.
        if (dataType >= 3 && dataType <= 7)
        {
            prim += SwingUtils.formatNumber( StructureData.sumAttribute( valueKeys[dataType], childIds ) );
        }
        else if (dataType != 0 && dataType != 1)
        {
            if (dataType == 2)
            {
                int characters = 0;
                for (int childIdID : childIds)
                {
                    // Each child's body row is split into tags and each tag into fields; the
                    // second field needs at least three characters.
                    String[] tagsD = StructureData.bodies.getRow( childIdID ).split( "\ufffc" );

                    for (String tag : tagsD)
                    {
                        String val = tag.split( "\ufffb" )[1];
                        // This multiplies char codes, not digits: a field "2-3" adds '2' times '3'
                        // as codes, 50 * 51 = 2550.
                        characters += val.charAt( 0 ) * val.charAt( 2 );
                    }
                }

                prim += SwingUtils.formatNumber( characters );
            }
            else if (dataType == 9 || dataType == 8)
            {
                for (int childIdID : childIds)
                {
                    String data = StructureData.notes.getRow( childIdID );
                    if (prim.length() > 0)
                        prim += ", ";
                    // Type 8 shows the text after the first six characters when the row is longer
                    // than six. Type 9 rows, and shorter type 8 rows, show the first six
                    // characters, so every row needs at least six.
                    if (dataType != 9 && data.length() > 6)
                        prim += Images.formatText( data.substring( 6 ) );
                    else
                        prim += Images.formatText( data.substring( 0, 6 ) );
                }
            }
        }
        else
        {
            int strings = 0;
            for (int childIdID : childIds)
            {
                String[] tagString = StructureData.bodies.getRow( childIdID ).split( "\ufffc" );
                for (String tag : tagString)
                {
                    // Sums the first field of every tag of every child as an int; tags whose first
                    // fields are 3 and 4 give 7.
                    strings += Integer.parseInt( tag.split( "\ufffb" )[0] );
                }
            }
            prim += SwingUtils.formatNumber( strings );
        }

        String tooltip;
        // Types 8 and 9 put a prefix before the joined list; the others append the message for
        // labelKeys[dataType], which needs an entry for that type.
        if (dataType == 9 || dataType == 8)
            tooltip = (dataType == 9 ? "Posted: " : "Updated: ") + prim;
        else
            tooltip = prim + ' ' + Messages.get( labelKeys[dataType] ) + ' ' + Messages.get( "i.all" );

        AutoButton createdButton = new AutoButton( ComponentBounds.parse( "[]<20>p,[]<" + ROW_HEIGHT + ">p", iconButton, titleButton ) ).withPlainText( tooltip );
        createdButton.setLineWrap( false );

        // level

        String hidden = Messages.get( "i.lvl" ) + ' ' + level + '\t' + SwingUtils.formatNumber( subCount ) + ' ' + (subCount == 1 ? Messages.get( "i.sub" ) : Messages.get( "i.subs" ));

        // The text puts a tab between the level and the sub count. It uses the singular key only
        // when subCount is exactly 1, so 0 reads as plural.
        AutoButton copyMarks = new AutoButton( ComponentBounds.parse( "[]<20>m,[]<" + ROW_HEIGHT + ">p", iconButton, createdButton ) ).withPlainText( hidden );
        copyMarks.setLineWrap( false );

        // createMenu has already attached the menu to panel; the returned menu is also registered
        // through BaseItem.attachMenu.
        BaseItem.attachMenu( panel, createMenu( panel ) );
    }

    @Override
    public void buildCompactContent()
    {
        // The compact cell shows only the name and a thumbnail; clicking the thumbnail shows this
        // entry through EntryOpenListener.
        ComponentPanel panel = new ComponentPanel( ComponentBounds.create( BaseItem.parentBounds, "||p,||p" ), Theme.panelColor() );
        panel.setPreferredSize( new Dimension( 256, 120 ) );
        panel.setBackground( Theme.panelColor().brighter().brighter() );

        // title

        new AutoButton( ComponentBounds.create( panel, "||p,[[<5>p" ) ).withPlainText( name );

        // thumbnail

        iconButton = new LabelButton( ComponentBounds.create( panel, "||120,]]<>120<>" ), icon, new EntryOpenListener( this, this ) );
        iconButton.setCursor( HAND_CURSOR );

        // The compact cell gets its menu only through createMenu's own attachTo call.
        createMenu( panel );
    }

    public ContextMenu createMenu( Container owner )
    {
        ContextMenu menu = new ContextMenu();

        // The first item reloads this entry's images through Images.reloadItem and the second
        // shows it through MainFrame.showItem; both labels include the name.
        menu.add( new MenuItem( new EntryReloadListener( this, this ) ).withText( Messages.get( "me.openCre1" ) + ' ' + name + Messages.get( "me.openCre2" ) ) );
        menu.add( new MenuItem( new EntryViewListener( this, this ) ).withText( Messages.get( "me.goCre" ) + ' ' + name ) );
        menu.attachTo( owner );
        return menu;
    }

    public int[] getChildIds()
    {
        // Returns the field itself, so changes to the array change this entry.
        return childIds;
    }

    public ImageIcon getIcon()
    {
        return icon;
    }

    public String getDescription()
    {
        return description;
    }

    public String getName()
    {
        return name;
    }

    public int getSubCount()
    {
        return subCount;
    }

    public int getLevel()
    {
        return level;
    }
}

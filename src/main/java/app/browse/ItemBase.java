package app.browse;

import java.awt.Container;
import java.awt.Dimension;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import app.layout.ComponentBounds;
import app.menu.ContextMenu;
import app.menu.MenuItem;
import app.menu.SubMenu;
import app.swing2.SwingUtils;
import app.theme.Theme;
import app.ui.AutoButton;
import app.ui.LabelButton;
import de.dravonor.ism.StructureData;
import item.BaseItem;
import lang.Messages;
import ui2.ComponentPanel;
import ui3.ViewConstants;
import ui3.Images;
import ui3.PageResources;

/**
 * Card for one catalogue structure: thumbnail, title, creator, tags and the value the list is
 * sorted by, with the structure's context menu.
 */
public class ItemBase extends BaseItem implements PageResources, ViewConstants
{
    protected String title;

    /**
     * The thumbnail; the placeholder until refreshIcon finds the real one.
     */
    protected Icon host = THUMBNAIL_PLACEHOLDER;

    protected LabelButton iconButton;

    /**
     * The structure's tags; each one starts a search when clicked.
     */
    protected String[] shownTags;

    /**
     * The creator's id.
     */
    public final int detail;

    private String author;

    public ItemBase( int itemId )
    {
        super( itemId );
        // The catalogue rows are read once here. A card keeps these values for as long as it
        // exists.
        title = StructureData.captions.getRow( itemId );
        // An empty row still gives one empty tag, because split returns a single empty string.
        shownTags = StructureData.groups.getRow( itemId ).split( "\ufffc" );
        author = StructureData.hints.getRow( itemId );
        // Looked up by the normalized name, the same form that Project.getUnitKey returns.
        detail = StructureData.indexOfKey( StructureData.normalizeKey( author ) );
    }

    /**
     * A null from Images.iconFor keeps the placeholder. Needs iconButton, so the card must be
     * built first.
     */
    @Override
    public void refreshIcon()
    {
        ImageIcon icon = Images.iconFor( itemId );

        if (icon != null)
        {
            host = icon;
            iconButton.setIcon( icon );
        }
    }

    @Override
    public void buildContent()
    {
        ComponentPanel panel = new ComponentPanel( ComponentBounds.create( parentBounds, "||p,||p" ), Theme.panelColor() );
        // The same preferred size that buildCompactContent uses.
        panel.setPreferredSize( new Dimension( 256, 150 ) );
        panel.setBackground( Theme.panelColor().brighter() );

        iconButton = new LabelButton( ComponentBounds.create( panel, "[[<>256<>,[[<>150<>" ), host, new ItemActionListener( this, this ) );
        iconButton.setCursor( HAND_CURSOR );

        // The next line is placed below row. When the creator line is shown, row is replaced by
        // it.
        AutoButton row = new AutoButton( ComponentBounds.parse( "H[]<20>p,[[<14>p", iconButton ) ).withPlainText( title );
        row.setLineWrap( false );

        // On a creator's own page every card has the same creator, so the row is left out.
        if (hasHeader)
        {
            row = new AutoButton( ComponentBounds.parse( "[]<20>p,[]<14>p", iconButton, row ) ).withPlainText( Messages.get( "i.cre" ) + ": " );
            Images.bind( new AutoButton( ComponentBounds.parse( "[]<>p,||p", row ) ).withPlainText( author ), new ShowInfoCallback( this ) );
        }

        AutoButton tagsLabel = new AutoButton( ComponentBounds.parse( "[]<20>p,[]<14>p", iconButton, row ) ).withPlainText( Messages.get( "i.tag" ) + ": " );
        // button is always the last label placed, so each separator and tag follows the one before
        // it.
        AutoButton button = tagsLabel;
        for (int i = 0; i < shownTags.length; ++i)
        {
            if (i > 0)
                button = new AutoButton( ComponentBounds.parse( "[]<>p,||p", button ) ).withPlainText( ", " );
            button = new AutoButton( ComponentBounds.parse( "[]<>p,||p", button ) ).withPlainText( shownTags[i] );
            // The index passed on is the tag's position in shownTags.
            Images.bind( button, new SelectIndexCallback( this, i ) );
        }

        // Placed by the tags label, not by the last tag.
        new AutoButton( ComponentBounds.parse( "[]<20>m,[]<14>m", iconButton, tagsLabel ) ).withPlainText( getValueText( dataType ) );

        BaseItem.attachMenu( panel, createMenu( this, panel, true ) );
    }

    @Override
    public void buildCompactContent()
    {
        ComponentPanel panel = new ComponentPanel( ComponentBounds.create( parentBounds, "||p,||p" ), Theme.panelColor() );
        panel.setPreferredSize( new Dimension( 256, 150 ) );
        panel.setBackground( Theme.panelColor().brighter() );

        // Added before the thumbnail, so the title is drawn on top of it.
        new AutoButton( ComponentBounds.create( panel, "||p,[[<5>p" ) ).withPlainText( title );

        iconButton = new LabelButton( ComponentBounds.create( panel, "[[<>256<>,[[<>150<>" ), host, new OpenItemListener( this, this ) );
        iconButton.setCursor( HAND_CURSOR );

        // createMenu attaches the menu to panel itself, so the result is not kept.
        createMenu( this, panel, true );
    }

    /**
     * The value of a view type with its label: blocks (types 0 and 1), area, one of the five
     * counts, or the date updated (8) or posted (9).
     */
    public String getValueText( int type )
    {
        // labelKeys is indexed by the same type in every branch.
        if (type >= 3 && type <= 7)
            return SwingUtils.formatNumber( StructureData.getAttribute( valueKeys[type], itemId ) ) + ' ' + Messages.get( labelKeys[type] );

        if (type == 8 || type == 9)
        {
            String date = StructureData.notes.getRow( itemId );
            // The code starts with the posted date; an updated date follows when there is one.
            return Messages.get( labelKeys[type] ) + ": " + Images.formatText( type == 8 && date.length() > 6 ? date.substring( 6 ) : date.substring( 0, 6 ) );
        }

        // Types 0, 1 and 2 add up over every part of the structure.
        int sum = 0;
        for (String part : StructureData.bodies.getRow( itemId ).split( "\ufffc" ))
        {
            String[] fields = part.split( "\ufffb" );
            // Field 1 holds width, height and length as raw chars; the area is width times length.
            sum += type == 2 ? fields[1].charAt( 0 ) * fields[1].charAt( 2 ) : Integer.parseInt( fields[0] );
        }
        return SwingUtils.formatNumber( sum ) + ' ' + Messages.get( labelKeys[type] );
    }

    /**
     * The screenshot records of the structure; none when the row is empty.
     */
    public String[] getPaths()
    {
        String row = StructureData.partList.getRow( itemId );
        // Splitting an empty row would give one empty record, so an empty array is returned
        // instead.
        return row.isEmpty() ? new String[0] : row.split( "\ufffc" );
    }

    public String getAuthor()
    {
        return author;
    }

    public String getTitle()
    {
        return title;
    }

    /**
     * Builds the structure's menu and attaches it to owner. Open and reload act on the card, so
     * the structure's own page (onCard false) leaves them out.
     */
    public static ContextMenu createMenu( ItemBase item, Container owner, boolean onCard )
    {
        ContextMenu menu = new ContextMenu();

        if (onCard)
            menu.add( new MenuItem( new NavigateListener( item ) ).withLocalizedText( "open" ) );
        // Present both on the card and on the structure's own page.
        menu.add( new MenuItem( new ShowInfoListener( item ) ).withText( Messages.get( "me.goCre" ) + ' ' + item.author ) );
        if (onCard)
            menu.add( new MenuItem( new ApplyListener( item ) ).withLocalizedText( "reload" ) );

        MenuItem favButton = new MenuItem( new FavoriteListener( item ) );
        menu.add( favButton );
        MenuItem libButton = new MenuItem( new ResetFilterListener( item ) );
        menu.add( libButton );
        // The labels are set each time the menu opens.
        menu.addShowListener( new FavLibToggleCallback( favButton, item, libButton ) );

        // A structure of several parts offers each part as a piece, a single one itself.
        if (item instanceof TextItem)
        {
            TextItem parts = (TextItem) item;
            SubMenu pieces = new SubMenu().withLocalizedText( "addPiece" );
            menu.add( pieces );
            for (int i = 0; i < parts.getTagCount(); ++i)
                pieces.add( new MenuItem( new SelectChoiceListener( item, parts, i ) ).withText( parts.getTagName( i ) ) );
        }
        else
        {
            menu.add( new MenuItem( new ClearTagsListener( item ) ).withLocalizedText( "addPiece" ) );
        }

        // Already attached here, so callers need not attach the returned menu again.
        menu.attachTo( owner );
        return menu;
    }
}

/*
 * Builds the detailed cell for a text item whose tags come from the StructureData body row of its
 * id, split on a separator character. buildContent stacks title, created, tag and tag-name rows
 * beside a 256 by 150 host button. It fits as many of the inherited shownTags into the tag row as
 * a width limit allows, while the last row names every tag. Clicks go to TextItemListener,
 * TextItemTask and one TagTask per shown tag.
 */
package app.browse;

import java.awt.Dimension;

import app.layout.ComponentBounds;
import app.swing2.SwingUtils;
import app.ui.AutoButton;
import app.ui.LabelButton;
import item.BaseItem;
import de.dravonor.ism.StructureData;
import lang.Messages;
import app.theme.Theme;
import ui2.ComponentPanel;
import ui3.Images;

public class TextItem extends ItemBase
{
    private String[] tags;

    public TextItem( int itemID )
    {
        super( itemID );
        // Each tag is a field-separated string; getTagName reads its third field, so every tag
        // needs at least three fields.
        tags = StructureData.bodies.getRow( itemID ).split( "\ufffc" );
    }

    @Override
    public void buildContent()
    {
        ComponentPanel panel = new ComponentPanel( ComponentBounds.create( BaseItem.parentBounds, "||p,||p" ), Theme.panelColor() );
        panel.setPreferredSize( new Dimension( 256, 150 ) );
        panel.setBackground( Theme.panelColor().brighter() );

        // Clicking shows this item through TextItemListener.
        iconButton = new LabelButton( ComponentBounds.create( panel, "[[<>256<>,[[<>150<>" ), host, new TextItemListener( this, this ) );
        iconButton.setCursor( HAND_CURSOR );

        AutoButton titleButton = new AutoButton( ComponentBounds.parse( "H[]<20>p,[[<14>p", iconButton ) ).withPlainText( title );
        titleButton.setLineWrap( false );

        AutoButton createdButton = new AutoButton( ComponentBounds.parse( "[]<20>p,[]<14>p", iconButton, titleButton ) ).withPlainText( Messages.get( "i.cre" ) + ": " );
        AutoButton dateButton = new AutoButton( ComponentBounds.parse( "[]<>p,||p", createdButton ) ).withPlainText( StructureData.hints.getRow( itemId ) );
        dateButton.setLineWrap( false );
        // Clicking the date runs TextItemTask, which opens an EntryItem for this item's detail
        // value.
        Images.onClick( dateButton, new TextItemTask( this ) );

        // special behavior for tag column

        AutoButton strings = new AutoButton( ComponentBounds.parse( "[]<20>p,[]<14>p", iconButton, createdButton ) ).withPlainText( Messages.get( "i.tag" ) + ": " );

        int i = 0;

        int width = 0;
        final int mwidth = SwingUtils.maxWidthDefaultFont( ", " );

        // count how many tags fit into the row
        while (i < shownTags.length)
        {
            // A tag fits only while the running width, each tag plus one separator, stays under
            // 290. Widths 100, 120 and 80 with a separator of 6 give 106, then 232, then 318, so i
            // ends at 2.
            if ((width += SwingUtils.maxWidthDefaultFont( shownTags[i] ) + mwidth) >= 290)
                break;

            ++i;
        }

        AutoButton button = strings;

        // Only the first i tags get buttons, each bound to a TagTask for its index.
        for (int index = 0; index < i; ++index)
        {
            button = new AutoButton( ComponentBounds.parse( "[]<>p,||p", button ) ).withPlainText( shownTags[index] );

            if (index >= i)
                button.setForeground( Theme.textColor() );

            Images.onClick( button, new TagTask( this, index ) );

            // A separator label goes between the shown tags, and an ellipsis after the last one
            // when tags were cut off.
            if (index < i - 1 || i != shownTags.length)
                button = new AutoButton( ComponentBounds.parse( "[]<>p,||p", button ) ).withPlainText( index < i - 1 ? ", " : "..." );
        }

        String stringTip = Messages.get( "te.strs" ) + ": ";
        // This row names all tags from the body row, not just those that fit.
        for (i = 0; i < tags.length; ++i)
        {
            if (i > 0)
                stringTip += ", ";
            stringTip += getTagName( i );
        }

        AutoButton copyMarks = new AutoButton( ComponentBounds.parse( "[]<20>m,[]<14>m", iconButton, strings ) ).withPlainText( stringTip );

        BaseItem.attachMenu( panel, createMenu( this, panel, true ) );
    }

    public String getTag( int index )
    {
        return tags[index];
    }

    public String getTagName( int index )
    {
        return tags[index].split( "\ufffb" )[2];
    }

    public String[] getTags()
    {
        return tags;
    }

    public int getTagCount()
    {
        return tags.length;
    }
}

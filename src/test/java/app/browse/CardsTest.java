/*
 * Drives the real catalogue window from the test thread, doing all Swing work on the event thread
 * through invokeAndWait and the onEdt helper. Searches are typed into page 0, and the result cards
 * are read from page 9; a card's buttons are clicked to check which page opens and what it shows.
 * One test checks that paging two results at a time lists the same cards, in the same order, as a
 * single page. find walks the component tree and texts gathers every text shown, so whole pages
 * can be checked.
 */
package app.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;

import app.bits.StringPacker;
import app.cache.LocalStructureCache;
import app.data.StructureImporter;
import app.paste.StandIn;
import app.swing2.SwingUtils;
import app.ui.LabelButton;
import app.ui.TextLabel;
import de.dravonor.ism.StructureData;
import lang.Messages;
import net.minecraft.init.Blocks;
import settings.Settings;
import ui3.CatalogueWindow;
import ui3.PageResources;
import ui3.MainFrame;

/**
 * The cards of the real window: a catalogue structure's card opens its detail page (page 11), a
 * local structure's card opens the placement page (page 1).
 */
public class CardsTest
{
    /**
     * Runs once before the tests, which all share this window and MainFrame's static pages.
     */
    @BeforeClass
    public static void openWindow() throws Exception
    {
        // Thumbnails go to a closed local port and fail.
        CatalogueWindow.open();
    }

    @Test
    public void openingACardShowsItsPage() throws Exception
    {
        final int id = 1;
        // The structure's caption is searched for, so that its card is among the results.
        final String title = StructureData.captions.getRow( id );

        SwingUtilities.invokeAndWait( () -> {
            // The first TextLabel on page 0 is taken as the search field.
            find( MainFrame.getPages()[0], TextLabel.class ).get( 0 ).setText( title );
            clickButton( MainFrame.getPages()[0], "bu.search" );
        } );
        // The thumbnail is the first child of a card.
        SwingUtilities.invokeAndWait( () -> {
            LabelButton thumbnail = null;
            // Picks the card on page 9 whose texts contain the title; if several match, the last
            // one wins.
            for (Component card : find( MainFrame.getPages()[9], PagedPanel.class ).get( 0 ).getComponents())
                if (texts( (Container) card ).contains( title ))
                    thumbnail = (LabelButton) ((Container) card).getComponent( 0 );
            assertNotNull( "card of " + title, thumbnail );
            thumbnail.doClick();
        } );

        // The data rows are built once the screenshots have failed to load.
        String downloads = SwingUtils.formatNumber( StructureData.getAttribute( 0, id ) ) + ' ' + Messages.get( "i.dls" );
        // Polls up to 100 times, 100 ms apart, so it waits about ten seconds for the downloads
        // row; the page is read on the event thread each time.
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < 100 && !texts.contains( downloads ); ++i)
        {
            Thread.sleep( 100 );
            texts = onEdt( () -> texts( MainFrame.getPages()[11] ) );
        }
        assertTrue( texts.toString(), texts.contains( downloads ) );
        // List.contains compares whole texts, so one text must be exactly the title, the localized
        // "i.by" word and a trailing space.
        assertTrue( texts.toString(), texts.contains( title + ' ' + Messages.get( "i.by" ) + ' ' ) );
        assertTrue( texts.toString(), texts.contains( StructureData.hints.getRow( id ) ) );

        List<LabelButton> images = onEdt( () -> find( MainFrame.getPages()[11], LabelButton.class ) );
        // With no screenshot loaded, LoadCompletion builds no slider buttons, so the only
        // LabelButton is the image label showing the placeholder.
        assertEquals( 1, images.size() );
        assertSame( PageResources.THUMBNAIL_PLACEHOLDER, images.get( 0 ).getIcon() );
    }

    @Test
    public void placingALocalCardOpensThePlacementPage() throws Exception
    {
        // Writes a structure file whose card is then found by the name LocalStructureCache gives
        // it.
        final File file = StandIn.writeStr( "tower", 1, 1, 1, 1, "" + StandIn.variant( Blocks.STONE, 0 ), "\1", "\0\0" );
        final String name = LocalStructureCache.nameOf( file );

        SwingUtilities.invokeAndWait( () -> {
            // Importing must come first, so that page 8 lists the new file's card.
            StructureImporter.importFile( file );
            MainFrame.selectPage( 8 );
            // A compact local card has one button: place.
            find( MainFrame.getPages()[8], CompactToggle.class ).get( 0 ).doClick();
            for (Component card : find( MainFrame.getPages()[8], PagedPanel.class ).get( 0 ).getComponents())
                if (texts( (Container) card ).contains( name ))
                    find( (Container) card, LabelButton.class ).get( 0 ).doClick();
        } );

        // Index 1 is the placement page.
        assertEquals( 1, MainFrame.getCurrentIndex() );
        assertTrue( onEdt( () -> texts( MainFrame.getPages()[1] ) ).contains( name ) );
    }

    @Test
    public void pagesShowEveryResultOnce() throws Exception
    {
        final List<String> onePage = new ArrayList<String>();
        // Filled page by page after the results per page are set to 2; onePage holds the results
        // of the first search.
        final List<String> paged = new ArrayList<String>();
        SwingUtilities.invokeAndWait( () -> {
            find( MainFrame.getPages()[0], TextLabel.class ).get( 0 ).setText( "e" );
            clickButton( MainFrame.getPages()[0], "bu.search" );
            onePage.addAll( cards() );

            // Two results a page, searched again through the Structures and All menu buttons.
            Settings.setInt( "resQuan", 2 );
            // Clicking these two menu buttons runs the search again with the new page size.
            clickButton( MainFrame.getPages()[9], "bu.vStrs" );
            clickButton( MainFrame.getPages()[9], "bu.vAll" );
            PagedPanel results = find( MainFrame.getPages()[9], PagedPanel.class ).get( 0 );
            paged.addAll( cards() );
            while (results.nextButton.isEnabled())
            {
                results.nextButton.doClick();
                // Next is enabled only while a further page holds results.
                assertFalse( cards().isEmpty() );
                paged.addAll( cards() );
            }
            // After the last page, Previous must be enabled, which shows that paging went past the
            // first page.
            assertTrue( results.prevButton.isEnabled() );
        } );

        // More than 2 results means that the paged run really spanned several pages.
        assertTrue( onePage.size() > 2 );
        assertEquals( onePage, paged );
    }

    @Test
    public void creatorWithoutStructuresIsFoundWithItsCard() throws Exception
    {
        // Keeps the shipped tooltips; row 2 is blanked in a copy and the original is put back in
        // finally, so later tests see the shipped data.
        final StringPacker shipped = StructureData.tooltips;
        String[] rows = new String[StructureData.getLangCount()];
        for (int i = 0; i < rows.length; i++)
            rows[i] = i == 2 ? "" : shipped.getRow( i );
        StructureData.tooltips = new StringPacker( rows );
        final List<String> found = new ArrayList<String>();
        try
        {
            SwingUtilities.invokeAndWait( () -> {
                find( MainFrame.getPages()[0], TextLabel.class ).get( 0 ).setText( "[creator] Nora" );
                clickButton( MainFrame.getPages()[0], "bu.search" );
                found.addAll( cards() );
            } );
        }
        finally
        {
            StructureData.tooltips = shipped;
        }
        // The search must find exactly one card, the one holding the key of entry 2.
        assertEquals( 1, found.size() );
        assertTrue( found.get( 0 ), found.get( 0 ).contains( StructureData.getKey( 2 ) ) );
    }

    @Test
    public void gridNarrowerThanACellStacksItsCards()
    {
        // With the grid 200 wide and CellLayout(false), each card gets its own row, 165 pixels
        // high: two cards give a preferred height of 330.
        Container grid = new Container();
        grid.setLayout( new CellLayout( false ) );
        grid.add( new Container() );
        grid.add( new Container() );
        grid.setSize( 200, 1000 );
        grid.doLayout();
        assertEquals( 2 * 165, grid.getPreferredSize().height );
        assertEquals( 165, grid.getComponent( 1 ).getY() - grid.getComponent( 0 ).getY() );
    }

    /**
     * The texts of each result card.
     */
    private static List<String> cards()
    {
        // Each card becomes the toString of its texts, so cards compare as plain strings.
        List<String> cards = new ArrayList<String>();
        for (Component card : find( MainFrame.getPages()[9], PagedPanel.class ).get( 0 ).getComponents())
            cards.add( texts( (Container) card ).toString() );
        return cards;
    }

    private static void clickButton( Container page, String key )
    {
        // Clicks every LabelButton whose text equals the localized key, not just the first.
        for (LabelButton button : find( page, LabelButton.class ))
            if (button.getText().equals( Messages.get( key ) ))
                button.doClick();
    }

    /**
     * Lets onEdt take a lambda that returns a value.
     */
    private interface EdtCall<T>
    {
        T call();
    }

    private static <T> T onEdt( final EdtCall<T> call ) throws Exception
    {
        // The list carries the value out of the lambda, which can't assign a local; invokeAndWait
        // has returned before get(0) reads it.
        final List<T> result = new ArrayList<T>();
        SwingUtilities.invokeAndWait( () -> result.add( call.call() ) );
        return result.get( 0 );
    }

    private static <T> List<T> find( Container container, Class<T> type )
    {
        // Depth first: a match comes before the matches inside it, and matches nested in matches
        // are also found.
        List<T> found = new ArrayList<T>();
        for (Component child : container.getComponents())
        {
            if (type.isInstance( child ))
                found.add( type.cast( child ) );
            if (child instanceof Container)
                found.addAll( find( (Container) child, type ) );
        }
        return found;
    }

    private static List<String> texts( Container container )
    {
        List<String> texts = new ArrayList<String>();
        // The texts come in the order find visits the components.
        for (JTextComponent text : find( container, JTextComponent.class ))
            texts.add( text.getText() );
        return texts;
    }
}

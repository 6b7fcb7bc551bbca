/*
 * Base panel that shows one page of items in a cell layout and lets the user switch between
 * compact and detailed cells. setData stores a BitPacker of item ids, optional marks, a page size
 * and a page number. updatePage then turns that page's positions into item objects and hands them
 * to setItems, which rebuilds the cells through applyDetailed and starts a queue that refreshes
 * each item's icon. addPageButtons must run before any page is shown, because updatePage enables
 * its buttons and sets its label. Subclasses decide how a computed size is applied and which view
 * type is used.
 */
package app.browse;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.LinkedList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.SwingUtilities;

import app.bits.BitPacker;
import app.layout.ComponentBounds;
import app.swing2.ImageUtils;
import app.ui.AutoButton;
import app.ui.AutoRadioButton;
import app.ui.LabelButton;
import item.BaseItem;
import de.dravonor.ism.StructureData;
import history.HistoryIcons;
import tasks.TaskQueue;
import lang.Messages;
import app.theme.Theme;
import settings.Settings;
import ui2.ComponentPanel;
import ui2.ScrollPanel;
import ui3.ViewConstants;

public abstract class PagedPanel extends ComponentPanel implements ViewConstants
{
    /**
     * Shared mode-button icons for both view modes, filled once by loadIcons.
     */
    public static Icon smallIconSelected;

    public static Icon smallIconRollover;

    public static Icon smallIconDisabledSelected;

    public static Icon smallIcon;

    public static Icon detailIconSelected;

    public static Icon detailIconDisabledSelected;

    public static Icon detailIconRollover;

    public static Icon detailIcon;

    /**
     * Set at the start of loadIcons, so later calls return at once.
     */
    private static boolean iconsLoaded;

    /**
     * Items of the current page, replaced by each setItems call; applyDetailed iterates them, so
     * they must be set before it runs.
     */
    protected List<BaseItem> pages;
    protected ScrollPanel host;


    private CellLayout layout;

    private String settingKey;

    /**
     * Last minimum layout size sent to resizeTo; updateMinimumSize uses it to skip sizes that have
     * not changed.
     */
    private int lastWidth, lastHeight;

    /**
     * Number of marked items on the current page, passed to the layout's setMode.
     */
    private int markedCount;
    private boolean detailed;
    private boolean hasHeader;

    /**
     * Item ids indexed by position across all pages; the base updatePage reads it, so setData must
     * come first.
     */
    private BitPacker entries;

    /**
     * Parallel to entries: a 1 at a position marks that item, and null marks none.
     */
    private BitPacker marks;

    protected AutoButton pageLabel;

    protected LabelButton prevButton;

    protected LabelButton nextButton;

    /**
     * Zero-based; the page label shows it plus one.
     */
    protected int pageNumber;

    protected int pageSize;


    public PagedPanel( ComponentBounds bounds, ScrollPanel host, String settingKey, boolean hasHeader )
    {
        super( bounds, Theme.background() );
        this.host = host;
        this.settingKey = settingKey;
        // The mode is read from Settings under settingKey, and applyDetailed writes it back, so
        // the chosen mode carries over to the next panel using the same key.
        detailed = Settings.getBoolean( settingKey );

        layout = new CellLayout( detailed );
        this.hasHeader = hasHeader;
        setLayout( layout );
    }

    public void setData( BitPacker entries, BitPacker marks, int pageSize, int page )
    {
        this.entries = entries;
        this.marks = marks;
        this.pageSize = pageSize;
        pageNumber = page;
        // Rebuilds at once, so addPageButtons must already have created the page buttons and
        // label.
        updatePage();
    }

    public void setItems( List<BaseItem> pages, int marked )
    {
        this.pages = pages;
        markedCount = marked;

        // Each call makes a new queue with one icon refresh task per item. The queue starts only
        // after applyDetailed has built the cells, so each item's iconButton exists when
        // refreshIcon runs.
        TaskQueue loader = new TaskQueue( "str-loader", 7 );
        for (BaseItem item : pages)
        {
            loader.add( new ItemLoadTask( this, item ) );
        }

        applyDetailed( detailed );

        loader.start();
    }

    public void setDetailed( boolean detailed )
    {
        // Skips the rebuild when the mode is already the current one.
        if (detailed == this.detailed)
            return;
        applyDetailed( detailed );
    }

    private void applyDetailed( boolean detailed )
    {
        // Auto-scroll stays off during the rebuild; RepaintRunnable turns it back on from the
        // event queue.
        host.setAutoScroll( false );

        this.detailed = detailed;
        Settings.setBoolean( settingKey, this.detailed );

        // Old cells are removed before the new mode's cells are built into this panel.
        clearChildren();
        layout.setMode( markedCount, detailed );

        BaseItem.layoutItems( this, getViewType(), hasHeader );

        if (this.detailed)
        {
            for (BaseItem item : pages)
                item.buildContent();
        }
        else
        {
            for (BaseItem item : pages)
                item.buildCompactContent();
        }

        getBinding().refresh();

        revalidate();
        getBinding().refresh();

        SwingUtilities.invokeLater( new RepaintRunnable( this, this ) );
    }

    @Override
    public void setBounds( int x, int y, int width, int height )
    {
        super.setBounds( x, y, width, height );
        // The minimum size is recomputed on every bounds change.
        updateMinimumSize();
    }

    private void updateMinimumSize()
    {
        Dimension preferred = layout.minimumLayoutSize( this );
        // Only a changed size updates the height preference and calls resizeTo, so setBounds calls
        // with an unchanged layout cause no resize.
        if (preferred.width != lastWidth || preferred.height != lastHeight)
        {
            lastWidth = preferred.width;
            lastHeight = preferred.height;
            getBinding().setHeightPref( lastHeight );

            resizeTo( preferred.width, preferred.height );
        }
    }

    public void refreshSize()
    {
        // Unlike updateMinimumSize, this pushes the size even when it has not changed.
        Dimension preferred = layout.minimumLayoutSize( this );

        lastWidth = preferred.width;
        lastHeight = preferred.height;
        getBinding().setHeightPref( lastHeight );

        resizeTo( preferred.width, preferred.height );
    }

    public abstract void resizeTo( int width, int height );

    public abstract int getViewType();

    @Override
    public void clearItems()
    {
    }

    private static void loadIcons()
    {
        if (iconsLoaded)
            return;

        iconsLoaded = true;

        BufferedImage temp, selected, rollover, disabledselected, disabledrollover;

        temp = ImageUtils.readImage( "res_minimal" );

        // Each source image yields four tinted variants; the disabled-tint variant serves as both
        // the normal and the disabled icon.
        selected = ImageUtils.tint( temp, Theme.selectedTint() );
        rollover = ImageUtils.tint( temp, Theme.rolloverTint() );
        disabledselected = ImageUtils.tint( temp, Theme.disabledSelectedTint() );
        disabledrollover = ImageUtils.tint( temp, Theme.disabledTint() );

        smallIconSelected = ImageUtils.imageToIcon( (Image) selected );

        smallIconRollover = ImageUtils.imageToIcon( (Image) rollover );

        smallIconDisabledSelected = ImageUtils.imageToIcon( (Image) disabledselected );

        smallIcon = ImageUtils.imageToIcon( (Image) disabledrollover );

        temp = ImageUtils.readImage( "res_detail" );

        selected = ImageUtils.tint( temp, Theme.selectedTint() );
        rollover = ImageUtils.tint( temp, Theme.rolloverTint() );
        disabledselected = ImageUtils.tint( temp, Theme.disabledSelectedTint() );
        disabledrollover = ImageUtils.tint( temp, Theme.disabledTint() );

        detailIconSelected = ImageUtils.imageToIcon( (Image) selected );

        detailIconRollover = ImageUtils.imageToIcon( (Image) rollover );

        detailIconDisabledSelected = ImageUtils.imageToIcon( (Image) disabledselected );
        detailIcon = ImageUtils.imageToIcon( (Image) disabledrollover );
    }

    public void addModeButtons( ComponentBounds bounds )
    {
        loadIcons();

        // One ButtonGroup keeps at most one mode button selected; the initial selection follows
        // the saved mode.
        ButtonGroup modeGroup = new ButtonGroup();

        AutoRadioButton smallView, detailView;

        smallView = new CompactToggle( this, bounds, modeGroup );
        smallView.setIcon( smallIcon );
        smallView.setSelectedIcon( smallIconSelected );
        smallView.setRolloverIcon( smallIconRollover );
        smallView.setDisabledIcon( smallIcon );
        smallView.setDisabledSelectedIcon( smallIconDisabledSelected );
        smallView.setSelected( !detailed );
        smallView.addSelectionListener( new CompactSelectListener( this ) );

        // Positioned relative to the compact button.
        detailView = new DetailToggle( this, ComponentBounds.parse( "][p<5>,||p", smallView ), modeGroup );
        detailView.setIcon( detailIcon );
        detailView.setSelectedIcon( detailIconSelected );
        detailView.setRolloverIcon( detailIconRollover );
        detailView.setDisabledIcon( detailIcon );
        detailView.setDisabledSelectedIcon( detailIconDisabledSelected );
        detailView.setSelected( detailed );
        detailView.addSelectionListener( new DetailSelectListener( this ) );
    }

    public void addPageButtons( ComponentBounds bounds )
    {
        // The label is created first because both arrow buttons are positioned relative to it.
        pageLabel = new AutoButton( bounds );

        loadIcons();
        prevButton = new LabelButton( ComponentBounds.parse( "][p,||p", pageLabel ), HistoryIcons.prevRolloverIcon, HistoryIcons.prevPressedIcon, HistoryIcons.prevIcon, new PrevPageListener( this ) );
        prevButton.setDisabledIcon( HistoryIcons.prevDisabledIcon );
        nextButton = new LabelButton( ComponentBounds.parse( "[]p,||p", pageLabel ), HistoryIcons.nextRolloverIcon, HistoryIcons.nextPressedIcon, HistoryIcons.nextIcon, new NextPageListener( this ) );
        nextButton.setDisabledIcon( HistoryIcons.nextDisabledIcon );
    }

    public void updatePage()
    {
        // With pageSize 20, 45 entries and pageNumber 2, positions 40 to 44 load (five items).
        // Next is disabled because 60 < 45 is false, and the label reads page 3 of ceil(45/20) =
        // 3.
        prevButton.setEnabled( pageNumber != 0 );
        nextButton.setEnabled( (pageNumber + 1) * pageSize < entries.getCount() );

        int type;
        int markC = 0;
        int id;
        boolean marked;

        List<BaseItem> items = new LinkedList<BaseItem>();

        int i = 0;
        while (pageNumber * pageSize + i < entries.getCount() && items.size() < pageSize)
        {
            id = pageNumber * pageSize + i;

            int itemID = entries.get( id );
            // marks is indexed by the same position as entries, not by item id.
            marked = marks != null && marks.get( id ) == 1;

            if (marked)
                ++markC;

            // A marked item always becomes an EntryItem. Otherwise attribute 6 picks the class: 0
            // gives an ItemBase, 1 a TextItem, and any other value an EntryItem.
            type = marked ? 2 : StructureData.getAttribute( 6, itemID );
            if (type == 0)
            {
                items.add( new ItemBase( itemID ) );
            }
            else if (type == 1)
            {
                items.add( new TextItem( itemID ) );
            }
            else
            {
                items.add( new EntryItem( itemID ) );
            }
            ++i;
        }

        setItems( items, markC );

        pageLabel.withPlainText( Messages.get( "rs.Page1" ) + (pageNumber + 1) + ' ' +
                               Messages.get( "rs.Page2" ) + (int) Math.ceil( (double) entries.getCount() / pageSize ) );
        // host is cleared, and the scroll to the top is deferred to the event queue through
        // FinishLoadRunnable.
        host.clearItems();
        SwingUtilities.invokeLater( new FinishLoadRunnable( this ) );
    }
}

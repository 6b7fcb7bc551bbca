/*
 * Shows a detail view for a browse item in a shared container, using static state that the
 * listeners in this package also read. For a single image or text entry it builds a header with an
 * author link and queues one screenshot task per image path; the completion handler builds the
 * rest once the tasks finish. For a group entry it builds totals summed over the child entries and
 * a paged list of those children. selectIndex then moves through the loaded slides, and queue plus
 * flushQueue batch pending entries that are stored under the id of the last image entry shown.
 */
package ui3;

import app.browse.EntryItem;
import app.browse.ItemBase;
import item.BaseItem;
import app.browse.PagedPanel;
import store.PendingEntry;
import store.EntryStore;
import app.browse.TextItem;
import app.layout.ComponentBounds;
import app.menu.ContextMenu;
import tasks.TaskQueue;
import lang.Messages;
import app.swing2.SwingUtils;
import app.theme.Theme;
import app.ui.AutoButton;
import app.ui.AutoIconLabel;
import app.ui.LabelButton;
import de.dravonor.ism.StructureData;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import ui2.ComponentPanel;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ImageSlideshow implements PageResources, ViewConstants
{
	/**
	 * selectIndex swaps slider buttons between these two icons, so exactly one button shows the
	 * selected icon.
	 */
	final static ImageIcon sliderButton=new ImageIcon(ImageSlideshow.class.getResource("/assets/ism/textures/gui/slider_button.png"));
	final static ImageIcon sliderButtonSelected=new ImageIcon(ImageSlideshow.class.getResource("/assets/ism/textures/gui/slider_button_selected.png"));
	private static final int thumbnailSize=30;
	private static final int padding=8;

	/**
	 * Filled by queue and emptied by flushQueue, which hands the whole list to the store and then
	 * starts a new one.
	 */
	private static LinkedList<PendingEntry> pendingEntries=new LinkedList<>();

	/**
	 * images and captions are read with the same index as sliderButtons, so entry i of each must
	 * describe the same slide.
	 */
	static List<ImageIcon> images;
	static List<String> captions;
	static LabelButton[] sliderButtons;
	private static ComponentPanel container;
	static LabelButton imageLabel;
	static AutoButton captionLabel;
	private static ContextMenu currentEntryView;
	/**
	 * Index of the slide whose slider button is highlighted; selectIndex keeps it within the
	 * images list.
	 */
	static int currentIndex;
	/**
	 * Set by each image entry shown and read by flushQueue, so queued entries are stored under the
	 * most recent image entry.
	 */
	private static int entryId;
	static boolean active;

	/**
	 * Picks the view by runtime type; any other kind of BaseItem shows nothing.
	 */
	public static void show(final ComponentPanel panel, final BaseItem entry)
	{
		if (entry instanceof ItemBase)
		{
			showImageEntry(panel, (ItemBase)entry);
		}
		else if (entry instanceof EntryItem)
		{
			showGroupEntry(panel, (EntryItem)entry);
		}
	}

	/**
	 * Clears the slideshow state, so the next image entry starts again from the first slide.
	 */
	public static void reset()
	{
		images=null;
		sliderButtons=null;
		images=null;
		currentIndex=0;
		active=false;
	}

	private static void showImageEntry(final ComponentPanel container, final ItemBase entry)
	{
		// The container is static and outlives each view, so the previous context menu must be
		// detached and removed before a new one replaces it.
		if (ImageSlideshow.container!=null&&currentEntryView!=null)
		{
			currentEntryView.detach();
			ImageSlideshow.container.remove(currentEntryView);
		}
		// Kept in a static field so the next call to either show path can detach it.
		currentEntryView=ItemBase.createMenu(entry, container, false);

		ImageSlideshow.container=container;

		entryId=entry.getId();
		final boolean isText=entry instanceof TextItem;
		// The heading text depends on whether the entry is a TextItem; the same flag is passed on
		// to the completion handler.
		final AutoButton typeLabel=new AutoButton(ComponentBounds.create(container, "[[<50>p,[[p")).withPlainText(Messages.get(isText ? "i.col" : "i.str"));
		typeLabel.setFont(TITLE_FONT);
		final AutoButton authorLabel=new AutoButton(ComponentBounds.parse("[[<>p,[]<8>p", typeLabel)).withPlainText(entry.getTitle()+' '+Messages.get("i.by")+' ');
		authorLabel.setForeground(Theme.foreground());
		authorLabel.setFont(Theme.font());
		final String author=entry.getAuthor();
		final AutoButton authorLink=new AutoButton(ComponentBounds.parse("[]<>p,||p", authorLabel)).withPlainText(author);
		authorLink.setForeground(Theme.foreground());
		authorLink.setFont(Theme.font());
		authorLink.setCursor(HAND_CURSOR);
		authorLink.addMouseListener(new EntryLinkListener(authorLink, entry));
		// Empty panel placed below the author line; the completion handler gets it and fills it
		// once the images are loaded.
		final ComponentPanel panel=new ComponentPanel(ComponentBounds.parse("V[[<40>m<40>,[]<10>1", authorLabel), Theme.background());
		// Loader concurrency is capped at six: 3 paths give 3 workers, and 10 paths give 6
		// workers.
		final int min=Math.min(6, entry.getPaths().length);
		final TaskQueue loader=new TaskQueue("sImg-loader", min, 5, -1);
		// New lists replace those of any earlier entry before any task is queued, so no task can
		// add to an old list.
		images=Collections.synchronizedList(new ArrayList<ImageIcon>());
		captions=Collections.synchronizedList(new LinkedList<String>());
		// Task i loads the image at path i of the entry.
		for (int i=0; i<entry.getPaths().length; i++)
		{
			loader.add(new ScreenshotTask(entry, i));
		}
		// The completion handler is set before start, so it is in place before any task can
		// finish.
		loader.setCompletion(new LoadCompletion(panel, entry, isText, author, container));
		loader.start();
	}

	private static void showGroupEntry(final ComponentPanel container, final EntryItem entry)
	{
		// Unlike the image path, this path also sets the menu to null, because no new menu is
		// created here.
		if (ImageSlideshow.container!=null&&currentEntryView!=null)
		{
			currentEntryView.detach();
			ImageSlideshow.container.remove(currentEntryView);
			currentEntryView=null;
		}

		ImageSlideshow.container=container;

		final AutoIconLabel iconLabel=new AutoIconLabel(ComponentBounds.create(container, "[[<50>120,[[120"), entry.getIcon());

		final AutoButton createdLabel=new AutoButton(ComponentBounds.parse("[]p,[[p", iconLabel)).withPlainText(Messages.get("i.cre"));
		createdLabel.setFont(TITLE_FONT);
		final AutoButton nameLabel=new AutoButton(ComponentBounds.parse("[[<>p,[]<8>p", createdLabel)).withPlainText(entry.getName());
		nameLabel.setForeground(Theme.foreground());
		nameLabel.setFont(Theme.font());

		// The thumbnail button sits in a new background panel placed below the icon, and the level
		// and subscriber labels are placed beside it.
		final LabelButton thumb=EntryViews.entryButton(ComponentBounds.parse("[[<30>p,[]<25>p", new ComponentPanel(ComponentBounds.parse("V[[<40>m<40>,[]<10>1", iconLabel), Theme.background())), entry);
		new AutoButton(ComponentBounds.parse("[]<30>p,]|p<"+Theme.rowHeight()/2+'>', thumb)).withPlainText(EntryViews.localizedFormat("i.lvl", SwingUtils.formatNumber(entry.getLevel())));
		new AutoButton(ComponentBounds.parse("[]<30>p,[|<"+Theme.rowHeight()/2+">p", thumb)).withPlainText(EntryViews.localizedFormat("i.subs", SwingUtils.formatNumber(entry.getSubCount())));

		final int[] childIds=entry.getChildIds();
		int shortBlockCount=0;
		// each record holds \ufffc-separated parts whose first \ufffb-separated field is a block count
		for (final int id : childIds)
		{
			// Adds up the leading number of every part of every child's row. For example, parts
			// that begin with 12 and 30 add 42. A leading field that is not a number makes
			// parseInt throw.
			final String[] parts=StructureData.bodies.getRow(id).split("\ufffc");
			for (final String part : parts)
			{
				shortBlockCount+=Integer.parseInt(part.split("\ufffb")[0]);
			}
		}
		final String blocks=Messages.get("i.tot")+' '+Messages.get("i.blk")+": "+SwingUtils.formatNumber(shortBlockCount);
		final AutoButton blocksLabel=new AutoButton(ComponentBounds.parse("[[<>p,[]<25>p", thumb)).withPlainText(blocks);
		// Each total below sums one attribute index over all children, with a different index for
		// views, downloads, favourites, diamonds and comments.
		final String views=Messages.get("i.tot")+' '+Messages.get("i.vws")+": "+SwingUtils.formatNumber(StructureData.sumAttribute(1, childIds));
		final AutoButton viewsLabel=new AutoButton(ComponentBounds.parse("[[<>p,[]<8>p", blocksLabel)).withPlainText(views);
		final String downloads=Messages.get("i.tot")+' '+Messages.get("i.dls")+": "+SwingUtils.formatNumber(StructureData.sumAttribute(0, childIds));
		final AutoButton downloadsLabel=new AutoButton(ComponentBounds.parse("[[<>p,[]<8>p", viewsLabel)).withPlainText(downloads);
		final String favorites=Messages.get("i.tot")+' '+Messages.get("i.fav")+": "+SwingUtils.formatNumber(StructureData.sumAttribute(2, childIds));
		final AutoButton favoritesLabel=new AutoButton(ComponentBounds.parse("[[<>p,[]<8>p", downloadsLabel)).withPlainText(favorites);
		final String diamonds=Messages.get("i.tot")+' '+Messages.get("i.dia")+": "+SwingUtils.formatNumber(StructureData.sumAttribute(3, childIds));
		final AutoButton diamondsLabel=new AutoButton(ComponentBounds.parse("[[<>p,[]<8>p", favoritesLabel)).withPlainText(diamonds);
		final String comments=Messages.get("i.tot")+' '+Messages.get("i.com")+": "+SwingUtils.formatNumber(StructureData.sumAttribute(4, childIds));
		final AutoButton commentsLabel=new AutoButton(ComponentBounds.parse("[[<>p,[]<8>p", diamondsLabel)).withPlainText(comments);

		final AutoButton statsLabel=new AutoButton(ComponentBounds.parse("[[<>p,[]<25>p", commentsLabel)).withTextKey("strs");
		statsLabel.setForeground(Theme.foreground());
		statsLabel.setFont(Theme.font());
		final ComponentPanel statsPanel=new ComponentPanel(ComponentBounds.parse("V[[<40>m<40>,[]<5>1", statsLabel), Theme.background());

		final ArrayList<BaseItem> childList=new ArrayList<>(childIds.length);

		for (final int childId : childIds)
		{
			final BaseItem item;
			// Attribute 6 chooses the item kind: zero builds an ItemBase and any other value
			// builds a TextItem.
			if (StructureData.getAttribute(6, childId)==0)
			{
				item=new ItemBase(childId);
			}
			else
			{
				item=new TextItem(childId);
			}
			childList.add(item);
		}

		// The paged list goes below the stats panel in the right scroll area and starts on page 0.
		final PagedPanel pagedPanel=new CreationPagedPanel(ComponentBounds.parse("||<>m<>,[[p", statsPanel), MainFrame.getRightScroll(), "viewCre", false);
		pagedPanel.setItems(childList, 0);
		pagedPanel.addModeButtons(ComponentBounds.parse("]]p,||p", statsPanel, statsLabel));

		// The components were added after the last layout, so the right scroll area is validated
		// and repainted to show them.
		MainFrame.getRightScroll().validate();
		MainFrame.getRightScroll().repaint();

	}

	/**
	 * Wraps by a single length only. With 5 images, -1 becomes 4 and 5 becomes 0, which fits
	 * previous and next steps.
	 */
	static void selectIndex(int index)
	{
		if (index<0)
		{
			index+=images.size();
		}
		else if (index>=images.size())
		{
			index-=images.size();
		}

		if (index==currentIndex)
		{
			return;
		}

		// The old button is reset before currentIndex moves, because afterwards the old index is
		// lost.
		sliderButtons[currentIndex].setIcon(sliderButton);
		currentIndex=index;
		sliderButtons[currentIndex].setIcon(sliderButtonSelected);

		imageLabel.setIcon(images.get(index));

		// The caption label can be null, in which case only the image changes.
		if (captionLabel!=null)
		{
			captionLabel.withPlainText(captions.get(index));
		}
	}

	/**
	 * Width and height are maximised separately, so 100x40 and 60x80 give 100x80; an empty list
	 * gives 0x0.
	 */
	static Dimension maxIconSize(final List<? extends Icon> list)
	{
		int w=0;
		int h=0;

		for (final Icon icon : list)
		{
			if (icon.getIconWidth()>w)
			{
				w=icon.getIconWidth();
			}
			if (icon.getIconHeight()>h)
			{
				h=icon.getIconHeight();
			}
		}

		return new Dimension(w, h);
	}

	public static void queue(final PendingEntry pendingEntry)
	{
		pendingEntries.add(pendingEntry);
	}

	public static void flushQueue()
	{
		// An empty queue is not stored; otherwise the store gets the current list and queue starts
		// filling a new one.
		if (pendingEntries.size()>0)
		{
			EntryStore.store(entryId, pendingEntries);
			pendingEntries=new LinkedList<>();
		}
	}
}

/*
 * A page identified by its index into MainFrame.pages. init runs the setup specific to that page,
 * beforeShow first clears page 11 and then prepares the item or search page, and onChoice does
 * cleanup work only for page 11.
 */
package ui3;

import java.awt.Color;
import java.util.ArrayList;

import app.layout.ComponentBounds;
import app.ui.SizedComponent;

final class MenuPage extends Page {
	final int index;

	MenuPage(ComponentBounds binding, Color background, int index) {
		super(binding, background);
		this.index = index;
	}

	@Override
	public void init() {
		// Indexes 0 to 10 each map to one setup call, 11 needs none, and any other index throws
		// IllegalArgumentException, so every new page index has to be added here.
		if (index == 0)
			MainFrame.initExplorer();
		else if (index == 1)
			ProgressManager.setProgress(ProgressManager.AUTO);
		else if (index == 2)
			MainFrame.initFavoritesView();
		else if (index == 3)
			MainFrame.initSettingsPage();
		else if (index == 4)
			MainFrame.logLoadPlaced();
		else if (index == 6)
			MainFrame.initCollectionsView();
		else if (index == 7)
			MainFrame.initCreatorsView();
		else if (index == 8)
			MainFrame.initLocalPage();
		else if (index == 9)
			MainFrame.initSearchPage();
		else if (index == 10)
			MainFrame.initFilterPanel();
		else if (index == 5)
			MainFrame.initLibraryStructuresView();
		else if (index != 11)
			throw new IllegalArgumentException();
	}

	@Override
	public void beforeShow() {
		// Every page, 11 included, tells page 11 to clear its contents, so a new entry is not drawn
		// over the one shown before.
		MainFrame.pages[11].onChoice("display");

		if (index == 11)
			MainFrame.showItemPage();

		// Search page: when every filter counter is at 0 and the order is descending, the side
		// panel is marked hidden. Otherwise, if it is already visible, the lists are synced from
		// the counters.
		if (index == 9) {
			if (MainFrame.filterSourceCounter.getIndex() == 0 && MainFrame.filterBlkCounter.getIndex() == 0 && MainFrame.filterAreaCounter.getIndex() == 0 && MainFrame.filterSortCounter.getIndex() == 0 && MainFrame.sortDescending.isSelected()) {
				MainFrame.sideVisible = false;
			} else if (MainFrame.sideVisible) {
				// filtersReady stays false while the five lists are set from the counters and the
				// panel is rebound, and becomes true again only at the end.
				MainFrame.filtersReady = false;
				MainFrame.sourceList.setSelectedIndex(MainFrame.filterSourceCounter.getIndex());
				MainFrame.blockList.setSelectedIndex(MainFrame.filterBlkCounter.getIndex());
				MainFrame.areaList.setSelectedIndex(MainFrame.filterAreaCounter.getIndex());
				MainFrame.sortList.setSelectedIndex(MainFrame.filterSortCounter.getIndex());
				// Descending maps to list index 0, ascending to 1, matching SortOrderListener.
				MainFrame.orderList.setSelectedIndex(MainFrame.sortDescending.isSelected() ? 0 : 1);
				MainFrame.sidePanel.setVisible(true);
				MainFrame.divider.setBinding(ComponentBounds.parse("V||<20>m<20>,[]<>1", MainFrame.sidePanel));
				MainFrame.filtersReady = true;
			}
		}
	}

	@Override
	public void onChoice(String command) {
		// Only page 11 clears its contents: it removes the first child until the list is empty,
		// which ends only if removeItem shrinks this same list. It then clears the right scroll
		// and resets the slideshow.
		if (index == 11 && MainFrame.pages[11] != null) {
			ArrayList list = MainFrame.pages[11].getChildren();
			if (list != null && list.size() > 0) {
				while (list.size() > 0)
					MainFrame.pages[11].removeItem((SizedComponent) list.get(0));

			}
			MainFrame.rightScroll.clearItems();
			ImageSlideshow.reset();
		}

		// The queue is flushed for page 11 even when pages[11] is still null.
		if (index == 11)
			ImageSlideshow.flushQueue();
	}
}

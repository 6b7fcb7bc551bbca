/*
 * Builds the application's main window as one static instance: a split pane with tab buttons on
 * the left and a scrollable page area on the right, where each slot of the pages array is one page
 * and only one is visible at a time. setup creates the tab column, the switchable right-area
 * bounds, an empty page for every slot and the undo history, and afterInit then clicks the first
 * tab. The init methods fill pages at fixed indices. selectPage switches pages, records history,
 * and refills the data-backed views for indices 2, 5, 6, 7 and 8. Searches go from the text fields
 * or filter listeners through runSearch or searchFor into StructureSearch, whose results must be
 * delivered through setStats before the status text and results view read them. All state lives in
 * static fields shared by these methods and the listener classes.
 */
package ui3;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.Collection;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import app.bits.BitPacker;
import app.browse.ItemPagedPanel;
import app.browse.PagedPanel;
import app.data.ResourceCounter;
import app.data.LibraryIds;
import lang.Messages;
import input.TextRule;
import input.TextRules;
import app.layout.ComponentBounds;
import app.layout.ComponentSwitcher;
import app.layout.NullBounds;
import app.theme.Theme;
import item.BaseItem;
import de.dravonor.ism.StructureSearch;
import app.layout.Layout;
import app.swing2.BooleanGroup;
import app.swing2.ImageUtils;
import app.swing2.IndexGroup;
import app.swing2.SwingUtils;
import app.ui.AutoButton;
import app.ui.AutoCheckBox;
import app.ui.AutoIconLabel;
import app.ui.AutoLabel;
import app.ui.AutoRadioButton;
import app.ui.AutoSlider;
import app.ui.DropdownBox;
import app.ui.LabelButton;
import app.ui.SizedComponent;
import app.ui.TextLabel;
import app.ui2.WindowStateStore;
import app.util.LayoutHelper;
import history.StateHistory;
import settings.SettingComponents;
import settings.Settings;
import ui.FontTheme;
import ui2.BaseFrame;
import ui2.ComponentPanel;
import ui2.ScrollPanel;
import ui2.SplitPanel;
import app.mod.ConfigHolder;

/**
 * The main window, holding the navigation tabs, the search bar and the page
 * area, and managing their interactions.
 */
public class MainFrame extends BaseFrame implements SearchFilter, PageResources, ViewConstants {

	/** Whether the frame has been created */
	static boolean created;

	/** The instance of the frame */
	private static MainFrame instance;

	/** Key under which the frame's window state and history are stored */
	public static final String TITLE = "MainFrame";

	/** Undo/redo history of the frame's view, recorded on each page change */
	static StateHistory stateHistory;

	/** Pages shown in the right scroll area */
	static Page[] pages = new Page[TAB_KEYS.length + 3];

	/** Array of buttons in the tab panel */
	static LabelButton[] tabButtons = new LabelButton[TAB_KEYS.length];

	/** Array of buttons in the menu panel */
	static LabelButton[] menuButtons = new LabelButton[MENU_KEYS.length];

	/** Main panels for left and right sides of the frame */
	static ScrollPanel leftScroll;
	/**
	 * Shows the current page; selectPage sets its content size from that page's frame size, and
	 * every view panel is given it so the panel can be validated and repainted with it.
	 */
	static ScrollPanel rightScroll;
	/**
	 * Created by addMarkerPanel inside the left scroll and the menu panel; nothing in this class
	 * repositions them after creation.
	 */
	static JPanel tabMarker, menuMarker;

	/** Panel on the right side of the split */
	private static ComponentPanel resultsPanel;

	/** Text fields for search input */
	static TextLabel searchField;
	/**
	 * Search field above the split, beside the history buttons; runSearch and searchFor write the
	 * query into it as placeholder text so it matches searchField.
	 */
	static TextLabel searchFieldCopy;

	/** Label indicating status of search operations */
	private static AutoButton statusLabel;

	/** Switches between the possible bounds of the right scroll area */
	private static ComponentSwitcher rootLayout;

	/** Current index of selected page in the GUI */
	private static int currentIndex;

	/** Page panels for displaying various views of structures */
	static PagedPanel resultsView;
	/**
	 * Built by createViewPage for pages 2, 5, 6 and 7, and as a LocalStructuresPanel for page 8;
	 * selectPage refills each one when its page is shown.
	 */
	private static PagedPanel favoritesView;
	private static PagedPanel creatorsView;
	private static PagedPanel libraryStructuresView;
	private static PagedPanel collectionsView;
	private static ItemPagedPanel localView;

	/** Result data of the last search, shown in the results view */
	private static BitPacker statsSource;
	/**
	 * Both are written together by setStats and passed as a pair to the results view, with
	 * statsSource also supplying the hit count.
	 */
	private static BitPacker statsTarget;

	/** Counters for various filter criteria */
	static IndexGroup filterCounter = new IndexGroup(0);
	/**
	 * Each group holds one selected index for the combo boxes registered with it, and index 0 is
	 * the default state. filterCounter's index also picks which menu button a search clicks
	 * afterwards.
	 */
	static IndexGroup filterSourceCounter = new IndexGroup(0);
	static IndexGroup filterBlkCounter = new IndexGroup(0);
	static IndexGroup filterAreaCounter = new IndexGroup(0);
	static IndexGroup filterSortCounter = new IndexGroup(0);
	/**
	 * True means descending; onFilterChanged counts descending as the default state and
	 * resetFilters restores it.
	 */
	static BooleanGroup sortDescending = new BooleanGroup(true);
	private static BooleanGroup sortDefault = new BooleanGroup(false);

	/** Query string for search operations */
	static String query;

	/** Page that is shown again when the first tab is selected */
	private static int lastIndex = 0;

	/** Panel components for menu, side panel, and toggle button */
	static int menuWidth;
	/**
	 * Item for page 11, stored by showItem before that page is selected and read by showItemPage.
	 */
	private static BaseItem shownItem;
	private static ComponentPanel menuPanel;
	static ComponentPanel sidePanel;
	static ComponentPanel divider;
	/**
	 * Filter and sort boxes of the search page's side panel, each wired to its own item listener
	 * in initSearchPage.
	 */
	static DropdownBox areaList;
	static DropdownBox blockList;
	static DropdownBox sourceList;
	static DropdownBox orderList;
	static DropdownBox sortList;

	/** Whether filter changes trigger a new search */
	static boolean filtersReady;

	/** Whether side panel is visible or not */
	public static boolean sideVisible = false;

	/**
	 * Static method to show the main frame, creating it if necessary.
	 */
	public static void showFrame() {
		// Only the first call constructs the frame; later calls bring the existing instance to the
		// front.
		if (created)
			instance.toFront();
		else {
			created = true;
			instance = new MainFrame();
		}
	}

	/**
	 * Private constructor to initialize the main frame.
	 */
	private MainFrame() {
		super(new WindowStateStore(4).setSizeIndex(5).setMaxSizeIndex(6).setKey(TITLE), true);
		localizedTitle("mainFrame");
		addWindowListener(new WindowStateAdapter(this));
		// exitOnClose is applied only when the application is not embedded.
		if (!ConfigHolder.embedded)
			exitOnClose();
	}

	/**
	 * Adds the main panels and buttons to the specified parent panel.
	 *
	 * @param parent Parent panel to which components will be added.
	 */
	@Override
	public void setup(BaseFrame parent) {
		// The history must exist before any selectPage call, because each page switch pushes onto
		// it. load is called only at the end, after every page has been created.
		stateHistory = new StateHistory(this, true, TITLE, 2);
		stateHistory.createButtons(ComponentBounds.create(parent, "[[30,[[<10>30"), "[]30,||<10>30");
		searchFieldCopy = new TextLabel(ComponentBounds.create(parent, "]]200<30>,[[<10>30")).withPlaceholderKey("search");
		searchFieldCopy.addKeyListener(new NewSearchKeyListener(searchFieldCopy));
		SplitPanel split = new SplitPanel(ComponentBounds.create(parent, "||<>m<>,||<50>m<>"), 200);
		leftScroll = new ColorPanel(this, new NullBounds(split), Theme.current(), new Dimension(100, 350)).withName("scrollleft");
		tabMarker = addMarkerPanel(leftScroll);
		// i carries over from the first loop into the second, so all tabs are added in index
		// order. This order is required because each button's bounds are parsed relative to the
		// previous button, which must already be stored in tabButtons.
		int i = 0;
		int y = 35, count = 4;
		for (; i < count; i++) {
			// Tab 0 is bound to leftScroll itself, and tabs 1 to 3 to the tab before them, each
			// with y spliced into its bounds string.
			addTabButton(i == 0 ? ComponentBounds.create(leftScroll, "[[<25>m<10>,[[<20>" + y + "<>") : ComponentBounds.parse("V[[<25>m<10>,[]<>" + y + "<>", tabButtons[i - 1]), i);
		}
		// The library label is anchored under tab 3 and splits the first four tabs from the rest.
		// It is an AutoButton rather than a tab, so it gets no TabSelectListener.
		AutoButton libButton = new AutoButton(ComponentBounds.parse("V[[<25>m<10>,[]<20>20<>", tabButtons[3])).withTextKey("lib");
		libButton.setFont(FontTheme.defaultStyledFont(15, Font.PLAIN));
		for (; i < TAB_KEYS.length; i++) {
			// Tab 4 is anchored to the library label and every later tab to the tab before it; the
			// conditional mixes two types, hence the cast to SizedComponent.
			addTabButton(ComponentBounds.parse("V[[<25>m<10>,[]<>" + y + "<>", (SizedComponent) (i == 4 ? libButton : tabButtons[i - 1])), i);
		}
		resultsPanel = new ComponentPanel(new NullBounds(split), Theme.current());
		// Three alternative bounds for the right area that differ only in their final value. The
		// switcher is exposed through getRootLayout.
		rootLayout = new ComponentSwitcher(new ComponentBounds[]{
				ComponentBounds.create(resultsPanel, "||<>m<>,||<>m<>"),
				ComponentBounds.create(resultsPanel, "||<>m<>,||<>m<55>"),
				ComponentBounds.create(resultsPanel, "||<>m<>,||<>m<135>")
		});
		// The right scroll takes the switcher's current bounds, and it must exist before the loop
		// below because every page is bound inside it.
		rightScroll = new ThemedBackgroundPanel(this, rootLayout.current(), Theme.current(), new Dimension(900, 500)).withName("sScrollRight");
		// Every slot gets an empty MenuPage here; the init methods later add content to these
		// fixed indices, so they rely on this loop having run.
		for (i = 0; i < pages.length; i++) {
			createPage(i);
		}
		split.setComponents(leftScroll, resultsPanel, true);
		stateHistory.load();
	}

	/**
	 * Executes actions after the main components have been initialized.
	 */
	@Override
	public void afterInit() {
		// Simulates a user click on the first tab so its TabSelectListener produces the initial
		// page.
		tabButtons[0].doClick();
	}

	private static void createPage(int index) {
		pages[index] = new MenuPage(ComponentBounds.create(rightScroll, "||<>m<>,||<>m<>"), Theme.current(), index);
	}

	static void initExplorer() {
		ImageIcon icon = ImageUtils.loadLocalizedIcon("str_explorer");
		AutoIconLabel iconLabel = new AutoIconLabel(ComponentBounds.create(pages[0], "||p,||p"), icon);
		LayoutHelper.attach(iconLabel, new Layout().setY(-25).setFill(false));
		// The field's width is the icon width plus 50, e.g. 250 for a 200-pixel-wide icon.
		TextLabel explorerSearch = new TextLabel(ComponentBounds.parse("||" + (icon.getIconWidth() + 50) + ",[]30", iconLabel)).withPlaceholderKey("search");
		explorerSearch.addKeyListener(new NewSearchKeyListener(explorerSearch));
		LabelButton searchButton = new LabelButton(ComponentBounds.parse("[]<10>p,||30", explorerSearch), new NewSearchActionListener(explorerSearch)).withTextKey("search");
		// The width must be updated before the centring step below, which reads the button's
		// binding width and west gap.
		searchButton.updateWidth();
		// centres the search field together with its button
		LayoutHelper.attach(explorerSearch, new Layout().setX((-searchButton.getBindingWidth() - searchButton.getBinding().getGapWest()) / 2).setFill(false));
		// selectPage applies this frame size to the right scroll when the page is shown.
		pages[0].setFrameSize(new Dimension(750, 200));
	}

	static void initFavoritesView() {
		favoritesView = createViewPage(2);
	}

	public static void loadFavorites() {
		// Each favourite's count becomes one entry of a BitPacker. The entry width is the number
		// of binary digits in ResourceLimits.maxCount(), e.g. a maximum of 1000 is 1111101000 in
		// binary, which gives 10 bits. Entries follow the map's value iteration order.
		Collection<Integer> values = ResourceCounter.getFavorites().values();
		BitPacker gr = new BitPacker(values.size(), Integer.toBinaryString(de.dravonor.ism.ResourceLimits.maxCount()).length());
		int index = 0;
		for (int count : values) {
			gr.set(index++, count);
		}
		// The second data argument is null here, unlike the creators view. The page size comes
		// from the resQuan setting, and the view starts at 0.
		favoritesView.setData(gr, null, Settings.getInt("resQuan"), 0);
	}

	static void initSettingsPage() {
		ComponentPanel settingsPanel = new ComponentPanel(ComponentBounds.create(pages[3], "||<30>M750<30>,[[1000"), Theme.current());
		// Vertical gap in front of each settings section label; the reset button at the bottom
		// uses gap + 8, i.e. 35.
		int gap = 27;
		AutoLabel langLabel = new AutoLabel(ComponentBounds.create(settingsPanel, "[[<>m<>,[[p")).withTextKey("lang");
		DropdownBox langCombo = SettingComponents.createComboBox("lang", ComponentBounds.parse("]]p,[]p", langLabel));
		// Each settings row is followed by an AutoButton bound to both the row's label and its
		// control, carrying the text key of that setting.
		new AutoButton(ComponentBounds.parse("[[p,||p", langLabel, langCombo)).withTextKey("lang");
		AutoLabel searchLabel = new AutoLabel(ComponentBounds.parse("V[[<>m<>,[]<" + gap + ">p", langCombo)).withTextKey("search");
		AutoSlider resQuantSlider = new AutoSlider(ComponentBounds.parse("]]250,[]40", searchLabel), 25, 25, 125, null);
		// The stored string is parsed with Integer.parseInt, so a non-numeric stored value throws
		// NumberFormatException here. reset is called right after the value is set.
		resQuantSlider.setValue(Integer.parseInt(Settings.getString("resQuan")));
		resQuantSlider.reset();
		resQuantSlider.withLabels(new int[]{25, 50, 75, 100, 125}, new String[]{"25", "50", "75", "100", "125"});
		resQuantSlider.addChangeListener(new ResourceQuantityListener(resQuantSlider));
		// The slider is linked both ways: its own change listener, and a listener on the resQuan
		// setting that is handed the slider.
		Settings.getSetting("resQuan").addListener(new QuantityParseListener(resQuantSlider));
		new AutoButton(ComponentBounds.parse("[[p,||p", searchLabel, resQuantSlider)).withTextKey("resQuan");
		AutoLabel disLabel = new AutoLabel(ComponentBounds.parse("[[<>m<>,[]<" + gap + ">p", searchLabel, resQuantSlider)).withTextKey("dis");
		DropdownBox openWinCombo = SettingComponents.createComboBox("openWin", ComponentBounds.parse("]]p,[]p", disLabel));
		new AutoButton(ComponentBounds.parse("[[p,||p", disLabel, openWinCombo)).withTextKey("opWin");
		AutoRadioButton colorScheme = SettingComponents.createRadioButtons("ColorScheme", ComponentBounds.parse("]]p,[]<20>p", searchLabel, openWinCombo), "][p,||p")[0];
		new AutoButton(ComponentBounds.parse("[[p,||p", disLabel, colorScheme)).withTextKey("colScheme");
		AutoLabel gameLabel = new AutoLabel(ComponentBounds.parse("[[<>m<>,[]<" + gap + ">p", searchLabel, colorScheme)).withTextKey("game");
		DropdownBox dropExplCombo = SettingComponents.createComboBox("dropExpl", ComponentBounds.parse("]]p,[]p", gameLabel));
		// The drop-explosion button is created inline as the second anchor of the check box's
		// bounds, so it exists before the box is placed.
		AutoCheckBox dropSurviBox = SettingComponents.createCheckBox("dropSurvi", ComponentBounds.parse("]]p,[]<20>p", gameLabel, new AutoButton(ComponentBounds.parse("[[p,||p", gameLabel, dropExplCombo)).withTextKey("dropExpl")), "");
		new AutoButton(ComponentBounds.parse("[[p,||p", gameLabel, dropSurviBox)).withTextKey("dropSurvi");
		AutoLabel strSetLabel = new AutoLabel(ComponentBounds.parse("[[<>m<>,[]<" + gap + ">p", gameLabel, dropSurviBox)).withTextKey("strSet");
		DropdownBox placeQuicklyCombo = SettingComponents.createComboBox("placeQuickly", ComponentBounds.parse("]]p,[]p", strSetLabel));
		// The block-count field accepts only input matching the NUMBERS rule.
		TextLabel placeQuicklyBlks = SettingComponents.createTextField("placeQuicklyBlks", ComponentBounds.parse("][p,||p", placeQuicklyCombo)).applyFilters(false, new TextRule[]{TextRules.NUMBERS});
		// The field starts disabled only when placeQuickly holds "qNever"; the item listener added
		// next is given the field for later changes.
		placeQuicklyBlks.setEnabled(!Settings.getString("placeQuickly").equals("qNever"));
		placeQuicklyCombo.addItemListener(new QuickPlaceListener(placeQuicklyBlks));
		new AutoButton(ComponentBounds.parse("[[p,||p", strSetLabel, placeQuicklyBlks)).withTextKey("placeQuickly");
		AutoCheckBox flattenAreaBox = SettingComponents.createCheckBox("flattenArea", ComponentBounds.parse("]]p,[]<20>p", strSetLabel, placeQuicklyBlks), "");
		new AutoButton(ComponentBounds.parse("[[p,||p", strSetLabel, flattenAreaBox)).withTextKey("flattenArea");
		new LabelButton(ComponentBounds.parse("V[[<>p<>,[]<" + (gap + 8) + ">30<>", flattenAreaBox), new ResetListener()).withTextKey("defSet");
		pages[3].setFrameSize(new Dimension(600, 725));
	}

	static void logLoadPlaced() {
		// Writes a fixed marker to standard output only.
		System.out.println("loadPlaced");
	}

	static void initLibraryStructuresView() {
		libraryStructuresView = createViewPage(5);
	}

	public static void fillLibraryStructuresView() {
		libraryStructuresView.setData(LibraryIds.structureIds(), null, Settings.getInt("resQuan"), 0);
	}

	static void initCollectionsView() {
		collectionsView = createViewPage(6);
	}

	public static void fillCollectionsView() {
		collectionsView.setData(LibraryIds.collectionIds(), null, Settings.getInt("resQuan"), 0);
	}

	static void initCreatorsView() {
		creatorsView = createViewPage(7);
	}

	private static void fillCreatorsView() {
		BitPacker gr1 = LibraryIds.creatorIds();
		// A second packer of the same length with one bit per entry, every entry set to 1; for
		// three creators that is three entries, each 1.
		BitPacker gr2 = new BitPacker(gr1.getCount(), 1);
		for (int i = 0; i < gr1.getCount(); i++) {
			gr2.set(i, 1);
		}
		creatorsView.setData(gr1, gr2, Settings.getInt("resQuan"), 0);
	}

	static void initLocalPage() {
		AutoLabel addLabel = new AutoLabel(ComponentBounds.create(pages[8], "||m,[[p")).withPlainText("Add local Structures (.str, .schematic)");
		BufferedImage preImage = ImageUtils.readImage("add_local");
		// The icon image is tinted with the current theme's foreground colour before it becomes an
		// icon.
		Image image = ImageUtils.tint(preImage, Theme.foreground());
		ImageIcon icon = ImageUtils.imageToIcon(image);
		AutoIconLabel addIcon = new AutoIconLabel(ComponentBounds.parse("V||<>m<>,[]150<>", addLabel), icon, 2);
		// Files dropped onto the icon go to SchematicDropListener.
		SwingUtils.setFileDropTarget(addIcon, new SchematicDropListener());
		LabelButton addButton = new LabelButton(ComponentBounds.parse("[[p,[]30", addLabel, addIcon), new AddStructuresAction()).withPlainText("add structures");
		// The local view is bound below the add button, so the label, icon and button must be
		// created first.
		localView = new LocalStructuresPanel(ComponentBounds.parse("V||<>m<>,[]p", addButton), rightScroll, "viewLocs", true);
		localView.addModeButtons(ComponentBounds.create(pages[8], "]]p<100>,[[p"));
		localView.addPageButtons(ComponentBounds.create(pages[8], "||p,]]p<25>"));
		rightScroll.validate();
		rightScroll.repaint();
	}

	public static void refreshLocalView() {
		localView.updatePage();
	}

	static void initSearchPage() {
		ImageIcon icon = ImageUtils.loadLocalizedIcon("str_explorer_small");
		FontMetrics metrics = FontTheme.fontMetrics(FontTheme.defaultStyledFont(15, Font.BOLD));
		int[] widths = new int[MENU_KEYS.length];
		// menuWidth is the icon width plus three spacings plus each widest menu label plus 35. For
		// example, an icon 100 wide with spacing 5 gives 115; labels 60 and 80 wide then add 95
		// and 115, for 325.
		menuWidth = icon.getIconWidth() + 3 * Theme.spacing();
		for (int i = 0; i < widths.length; i++) {
			widths[i] = SwingUtils.maxStringWidth(metrics, Messages.get("bu." + MENU_KEYS[i])) + 35;
			menuWidth += widths[i];
		}
		int x1 = 30 + Theme.spacing();
		int x2 = icon.getIconWidth() + 30;
		// The menu panel is kept at least 850 wide even when the measured buttons are narrower.
		int wm = Math.max(menuWidth, 850);
		String logoX1 = "||<" + x2 + ">M" + wm + "<" + x1 + ">,[[";
		int y1 = 73;
		menuPanel = new ComponentPanel(ComponentBounds.create(pages[9], logoX1 + y1), Theme.current());
		new AutoIconLabel(ComponentBounds.parse("][p,[[<>p<>", menuPanel), icon);
		String[] column1 = Messages.getAll("c1.proj", "c1.title", "c1.tags", "c1.url");
		String[] column2 = Messages.getAll("c1.b0", "c1.b1", "c1.b2", "c1.b3", "c1.b4", "c1.b5");
		String[] column3 = Messages.getAll("c1.a0", "c1.a1", "c1.a2", "c1.a3", "c1.a4", "c1.a5");
		String[] column4 = Messages.getAll("i.rnk", "i.blk", "i.are", "i.dls", "i.vws", "i.fav", "i.dia", "i.com", "i.udt", "i.pst");
		String[] column5 = Messages.getAll(new String[]{"ra.desc", "ra.asc"});
		// The side panel is as wide as the wider of two rows: the three filter columns, or the
		// sort columns plus the reset button. Each row's sum includes its own fixed padding and
		// spacings.
		int wkw1 = SwingUtils.maxWidth(Theme.labelFont(), column1) + SwingUtils.maxWidth(Theme.labelFont(), column2) + SwingUtils.maxWidth(Theme.labelFont(), column3) + 2 * Theme.spacing() + 135;
		int wkw2 = SwingUtils.maxWidth(Theme.labelFont(), column4) + SwingUtils.maxWidth(Theme.labelFont(), column5) + SwingUtils.measureWidth(Theme.buttonFont(), Messages.get("bu.resetSet")) + 90 + 2 * Theme.spacing();
		int wkw = Math.max(wkw1, wkw2);
		ComponentBounds sideBounds = ComponentBounds.parse("]]" + wkw + "<>,[]75", menuPanel);
		sidePanel = new ComponentPanel(sideBounds, Theme.current());
		// Each filter box is bound relative to the box made before it, so this creation order must
		// stay.
		areaList = new DropdownBox(ComponentBounds.create(sidePanel, "]]p<>,[[<>30"), column3);
		areaList.withItemListener(new AreaFilterListener());
		blockList = new DropdownBox(ComponentBounds.parse("][p,||<>30", areaList), column2);
		blockList.withItemListener(new BlockFilterListener());
		sourceList = new DropdownBox(ComponentBounds.parse("][<>p,||<>30", blockList), column1);
		sourceList.withItemListener(new SourceFilterListener());
		// Created without a listener; ResetFiltersSearchListener is attached only after the order
		// and sort boxes exist.
		LabelButton resetButton = new LabelButton(ComponentBounds.create(sidePanel, "]]p<>,]]30<>"), null).withTextKey("resetSet");
		orderList = new DropdownBox(ComponentBounds.parse("][p,||30<>", resetButton), column5);
		orderList.withItemListener(new SortOrderListener());
		sortList = new DropdownBox(ComponentBounds.parse("][<>p,||30<>", orderList), column4);
		sortList.withItemListener(new SortFilterListener());
		resetButton.addActionListener(new ResetFiltersSearchListener());
		// The side panel starts hidden. onFilterChanged hides it again whenever every filter
		// returns to its default.
		sideVisible = false;
		sidePanel.setVisible(sideVisible);
		LabelButton searchButton = new LabelButton(ComponentBounds.create(menuPanel, "]]p<>,[[<>30"), new ApplyTextActionListener()).withTextKey("search");
		searchField = new TextLabel(ComponentBounds.parse("][<>m,||<>30", searchButton)).withPlaceholderKey("search");
		searchField.addKeyListener(new SearchKeyListener());
		menuMarker = addMarkerPanel(menuPanel);
		// The first menu button is bound to the search field and each later one to the button
		// before it, using the width measured for its label.
		addMenuButton(ComponentBounds.parse("[[<>" + widths[0] + "<>,[]p<>", searchField), 0);
		for (int i = 1; i < MENU_KEYS.length; i++) {
			addMenuButton(ComponentBounds.parse("[]<>" + widths[i] + "<>,||p<>", menuButtons[i - 1]), i);
		}
		// Every menu button except the last gets a SetIndexActionListener with its own index;
		// menuButtons[4] additionally gets the filter page listener.
		for (int i = 0; i < MENU_KEYS.length - 1; i++) {
			menuButtons[i].addActionListener(new SetIndexActionListener(i));
		}
		menuButtons[4].addActionListener(new ShowFilterPageListener());
		// onFilterChanged rebinds the divider to these same bounds when it hides the side panel.
		divider = new ComponentPanel(ComponentBounds.parse("V||<20>m<20>,[]<>1", menuPanel), Theme.style());
		statusLabel = new AutoButton(ComponentBounds.parse("[[<>p,[]p", menuPanel, divider));
		// Results are listed under the status label, with mode buttons beside the divider and page
		// buttons on page 9.
		resultsView = new SearchResultsPanel(ComponentBounds.parse("V||m,[]p", statusLabel), rightScroll, "viewRes", true);
		resultsView.addModeButtons(ComponentBounds.parse("]]p<>,[]p", menuPanel, divider));
		resultsView.addPageButtons(ComponentBounds.create(pages[9], "||p,]]p<25>"));
	}

	static void onFilterChanged() {
		// Filter listeners may fire while the combo boxes are still being filled; until
		// filtersReady is set, changes are ignored and no search runs.
		if (!filtersReady) {
			return;
		}
		// hides the side panel again once every filter is back at its default
		if (filterSourceCounter.getIndex() == 0 &&
				filterBlkCounter.getIndex() == 0 &&
				filterAreaCounter.getIndex() == 0 &&
				filterSortCounter.getIndex() == 0 &&
				sortDescending.isSelected()) {
			sideVisible = false;
			sidePanel.setVisible(sideVisible);
			divider.setBinding(ComponentBounds.parse("V||<20>m<20>,[]<>1", menuPanel));
		}
		// The search runs whether or not the panel was hidden; e.g. picking only a new sort keeps
		// the panel open and still searches again.
		runSearch();
	}

	static void initFilterPanel() {
		String[] column1 = Messages.getAll("c.proj", "c.title", "c.tags", "c.url");
		String[] column2 = Messages.getAll("c.nr", "c.b1", "c.b2", "c.b3", "c.b4", "c.b5");
		String[] column3 = Messages.getAll("c.nr", "c.a1", "c.a2", "c.a3", "c.a4", "c.a5");
		String[] column4 = Messages.getAll("i.rnk", "i.blk", "i.are", "i.dls", "i.vws", "i.fav", "i.dia", "i.com", "i.udt", "i.pst");
		// Combo width is the widest row of the four label columns plus 45; wtf is the widest field
		// label plus 30.
		int wkw = SwingUtils.maxRowWidth(Theme.labelFont(), new String[][]{column1, column2, column3, column4}) + 45;
		int wtf = SwingUtils.maxWidth(Theme.fieldFont(), Messages.getAll("te.searchSrc", "te.numBlk", "te.area", "te.srt", "te.resPP")) + 30;
		AutoLabel searchSetLabel = new AutoLabel(ComponentBounds.create(pages[10], "[[m,[[p<20>")).withTextKey("searchSet");
		AutoLabel filterLabel = new AutoLabel(ComponentBounds.parse("V[[<40>m<40>,[]<35>p", searchSetLabel)).withTextKey("filter");
		AutoButton searchSrcField = new AutoButton(ComponentBounds.parse("V[[<60>" + wtf + ",[]<22>p", filterLabel)).withTextKey("searchSrc");
		// The box is registered with the shared counter that runSearch passes to StructureSearch.
		filterSourceCounter.addComboBox(new DropdownBox(ComponentBounds.parse("[]" + wkw + ",||30", searchSrcField), column1));
		AutoButton numBlkField = new AutoButton(ComponentBounds.parse("V[[<60>" + wtf + ",[]<22>p", searchSrcField)).withTextKey("numBlk");
		filterBlkCounter.addComboBox(new DropdownBox(ComponentBounds.parse("[]" + wkw + ",||30", numBlkField), column2));
		AutoButton areaField = new AutoButton(ComponentBounds.parse("V[[<60>" + wtf + ",[]<22>p", numBlkField)).withTextKey("area");
		filterAreaCounter.addComboBox(new DropdownBox(ComponentBounds.parse("[]" + wkw + ",||30", areaField), column3));
		AutoLabel sortLabel = new AutoLabel(ComponentBounds.parse("V[[<40>m<40>,[]<35>p", areaField)).withTextKey("sort");
		AutoButton srtField = new AutoButton(ComponentBounds.parse("V[[<60>" + wtf + ",[]<22>p", sortLabel)).withTextKey("srt");
		DropdownBox indicatorBox = new DropdownBox(ComponentBounds.parse("[]" + wkw + ",||30", srtField), column4);
		filterSortCounter.addComboBox(indicatorBox);
		ButtonGroup group = new ButtonGroup();
		AutoRadioButton descButton = new AutoRadioButton(ComponentBounds.parse("[[<>p,[]p", indicatorBox), group).withTextKey("desc");
		sortDescending.addRadioButton(descButton);
		AutoRadioButton ascButton = new AutoRadioButton(ComponentBounds.parse("[[<>p,[]p", indicatorBox, descButton), group).withTextKey("asc");
		// The radio buttons start from the shared sortDescending state rather than a fixed
		// default.
		if (sortDescending.isSelected()) {
			descButton.withSelected();
		} else {
			ascButton.withSelected();
		}
		AutoLabel othSetLabel = new AutoLabel(ComponentBounds.parse("V[[<40>m<40>,[]<35>p", descButton)).withTextKey("othSet");
		AutoButton resPPField = new AutoButton(ComponentBounds.parse("V[[<60>" + wtf + ",[]<22>p", othSetLabel)).withTextKey("resPP");
		// Unlike the settings slider, which ends at 125, this one runs from 25 to 200, and its
		// width is capped at 250.
		AutoSlider resQuantSlider = new AutoSlider(ComponentBounds.parse("[]" + Math.min(250, wkw) + ",||40", resPPField), 25, 25, 200, null);
		resQuantSlider.setValue(Integer.parseInt(Settings.getString("resQuan")));
		resQuantSlider.reset();
		resQuantSlider.withLabels(new int[]{25, 50, 75, 100, 125, 150, 175, 200}, new String[]{"25", "50", "75", "100", "125", "150", "175", "200"});
		resQuantSlider.addChangeListener(new QuantityChangeListener(resQuantSlider));
		Settings.getSetting("resQuan").addListener(new QuantityLoadHandler(resQuantSlider));
		int wSearch = SwingUtils.maxWidth(Theme.buttonFont(), Messages.getAll(new String[]{"bu.advSearch", "bu.resetSet"})) + 50;
		new LabelButton(ComponentBounds.parse("V[[" + wSearch + ",[]<35>30", resQuantSlider), new ResetFiltersListener()).withTextKey("resetSet");
		LabelButton advSearchButton = new LabelButton(ComponentBounds.parse("V]]" + wSearch + ",[]<35>30", resQuantSlider), new ShowSidebarActionListener()).withTextKey("advSearch");
		// Queued on the event dispatch thread, so it runs only after this method has returned.
		SwingUtilities.invokeLater(new PositionTask(indicatorBox, advSearchButton));
	}

	static void showItemPage() {
		ImageSlideshow.show(pages[11], shownItem);
	}

	static void resetFilters() {
		// Every filter returns to index 0, sorting to descending and non-default, and the resQuan
		// setting to its default value.
		filterCounter.setIndex(0);
		filterSourceCounter.setIndex(0);
		filterBlkCounter.setIndex(0);
		filterAreaCounter.setIndex(0);
		filterSortCounter.setIndex(0);
		sortDescending.setAll(true);
		sortDefault.setAll(false);
		Settings.resetKeys(new String[]{"resQuan"});
	}

	static void runSearch() {
		// lastIndex is set to 9 so that a later click on the first tab brings back the results
		// page.
		selectPage(9);
		searchField.withPlainPlaceholder(query);
		searchFieldCopy.withPlainPlaceholder(query);
		lastIndex = 9;
		// Elapsed time is in milliseconds and shown in seconds, e.g. 1234 ms appears as 1.234.
		long t = System.currentTimeMillis();
		StructureSearch.search(query, filterSourceCounter, filterCounter, filterBlkCounter, filterAreaCounter, filterSortCounter, sortDescending, sortDefault);
		t = System.currentTimeMillis() - t;
		// The status tooltip reads statsSource, which is only assigned through setStats;
		// StructureSearch.search has to leave it non-null, or this line throws on the first search.
		statusLabel.withPlainText(Messages.get("rs.Stats1") + SwingUtils.formatNumber(MainFrame.statsSource.getCount()) + ' ' + Messages.get("rs.Stats2") + (t / 1000.0) + ' ' + Messages.get("rs.Stats3"));
		resultsView.setData(MainFrame.statsSource, MainFrame.statsTarget, Settings.getInt("resQuan"), 0);
		// Clicking the menu button for filterCounter's index runs that button's listeners as if
		// the user had clicked it.
		menuButtons[filterCounter.getIndex()].doClick();
	}

	static void onSearchTyped(TextLabel field) {
		// A typed search clears all filters first, so it always starts from the default filter
		// state.
		query = field.getText();
		resetFilters();
		runSearch();
	}

	public static void searchFor(String str) {
		query = str;
		selectPage(9);
		searchField.withPlainPlaceholder(str);
		searchFieldCopy.withPlainPlaceholder(str);
		lastIndex = 9;
		long t = System.currentTimeMillis();
		// Unlike runSearch, the source, general, block and area filters are fresh groups, with the
		// source at index 2. The shared counters are left untouched; only the sort settings are
		// shared.
		StructureSearch.search(str, new IndexGroup(2), new IndexGroup(0), new IndexGroup(0), new IndexGroup(0), filterSortCounter, sortDescending, sortDefault);
		t = System.currentTimeMillis() - t;
		statusLabel.withPlainText(Messages.get("rs.Stats1") + SwingUtils.formatNumber(MainFrame.statsSource.getCount()) + ' ' + Messages.get("rs.Stats2") + (t / 1000.0) + ' ' + Messages.get("rs.Stats3"));
		resultsView.setData(MainFrame.statsSource, MainFrame.statsTarget, Settings.getInt("resQuan"), 0);
		menuButtons[filterCounter.getIndex()].doClick();
	}

	private static void addTabButton(ComponentBounds vb, int i) {
		LabelButton button = new LabelButton(vb, new TabSelectListener(i)).withTextKey(TAB_KEYS[i]);
		button.setHorizontalAlignment(SwingConstants.LEADING);
		button.setNoBackground(true);
		button.setForeground(Theme.foreground());
		button.setFont(FontTheme.defaultStyledFont(15, Font.BOLD));
		button.addMouseListener(new HoverColorListener(button));
		// Stored so that the next tab's bounds and afterInit can refer to this button.
		tabButtons[i] = button;
	}

	private static void addMenuButton(ComponentBounds vb, int i) {
		LabelButton button = new LabelButton(vb, new IndicatorPlacementListener(i)).withTextKey(MENU_KEYS[i]);
		button.setNoBackground(true);
		button.setForeground(Theme.foreground());
		button.setFont(FontTheme.defaultStyledFont(15, Font.BOLD));
		button.addMouseListener(new PressColorListener(button));
		menuButtons[i] = button;
	}

	public static void selectPage(int i) {
		currentIndex = i;
		// Page 0 stands for the last search page. For example, with lastIndex 9, selectPage(0)
		// calls selectPage(9), which leaves currentIndex at 9. Page 0 itself is shown only while
		// lastIndex is 0.
		if (i == 0 && i != lastIndex) {
			selectPage(lastIndex);
		} else {
			// the view being left is recorded first
			stateHistory.pushState();
			pages[i].display(true);
			rightScroll.setContentSize(pages[i].getFrameSize());
			for (int k = 0; k < pages.length; k++) {
				pages[k].setVisible(k == i);
			}
		}
		// Data views are refilled on each visit, after the page is shown; in the redirected case
		// these checks see 0, and the refill is done by the inner call.
		if (i == 2) {
			loadFavorites();
		} else if (i == 7) {
			fillCreatorsView();
		} else if (i == 5) {
			fillLibraryStructuresView();
		} else if (i == 6) {
			fillCollectionsView();
		} else if (i == 8) {
			refreshLocalView();
		}
	}

	public static void openPageAt(int id) {
		// Page 1 is shown before the progress id is passed to ProgressManager.
		selectPage(1);
		ProgressManager.setProgress(id);
	}

	public static void setStats(BitPacker stats1, BitPacker stats2) {
		statsSource = stats1;
		statsTarget = stats2;
	}

	public static void showItem(BaseItem shownItem) {
		MainFrame.shownItem = shownItem;
		// The caption is set before selectPage shows page 11.
		pages[11].withCaption("man");
		selectPage(11);
	}

	/**
	 * A focus-less panel with a null layout, opaque and in the theme background colour, added to
	 * c.
	 */
	private static JPanel addMarkerPanel(JComponent c) {
		JPanel panel = new JPanel();
		panel.setFocusable(false);
		panel.setLayout(null);
		panel.setOpaque(true);
		panel.setBackground(Theme.background());
		c.add(panel);
		return panel;
	}

	public static ScrollPanel getRightScroll() {
		return rightScroll;
	}

	public static int getCurrentIndex() {
		return currentIndex;
	}

	public static Page[] getPages() {
		// Returns the shared array itself, so changes made by callers affect the frame's pages.
		return pages;
	}

	public static ComponentSwitcher getRootLayout() {
		return rootLayout;
	}

	public static ComponentPanel getResultsPanel() {
		return resultsPanel;
	}

	private static PagedPanel createViewPage(int index) {
		// Each view fills the page at index from near its top, with mode buttons in one corner and
		// page buttons at the bottom, and gets rightScroll for relayout.
		PagedPanel panel = new IndexedPanel(ComponentBounds.create(pages[index], "||<>m<>,[[<50>p"), rightScroll, "viewStrs", true, index);
		panel.addModeButtons(ComponentBounds.create(pages[index], "]]p<100>,[[p"));
		panel.addPageButtons(ComponentBounds.create(pages[index], "||p,]]p<25>"));
		rightScroll.validate();
		rightScroll.repaint();
		return panel;
	}

}

/*
 * Builds and refreshes the right-hand page that places a structure, and the progress bars shown
 * while placing. setStructure or setLocalStructure picks which structure is shown, and setProgress
 * then rebuilds the page: a reload notice, a warning, or a details panel above a placement form.
 * The form's direction box and position fields are static so that MarkAreaListener and
 * PlaceListener can read them on click, and setPosition can update them while the form is shown.
 * showProgress creates one or three bars on the results panel, updateProgress and
 * updateBlockProgress fill them, and hideProgress removes them. All of this state is static and
 * shared by every caller.
 */
package ui3;

import java.awt.Dimension;

import javax.swing.SwingUtilities;

import net.minecraft.util.math.BlockPos;

import app.blockstate.Blueprint;
import app.blockstate.WorldHelper;
import app.browse.ItemBase;
import app.cache.LocalStructure;
import app.layout.ComponentBounds;
import app.mod.ConfigHolder;
import app.mod.WorldEventHandler;
import app.schematic.Project;
import app.schematic.SchematicPlacement;
import app.schematic.Structure;
import app.swing2.SwingUtils;
import app.theme.Theme;
import app.ui.AutoButton;
import app.ui.AutoCheckBox;
import app.ui.AutoIconLabel;
import app.ui.AutoProgressBar;
import app.ui.DropdownBox;
import app.ui.LabelButton;
import app.ui.TextLabel;
import input.TextRule;
import input.TextRules;
import style.Tooltip;
import lang.Messages;
import settings.SettingComponents;
import ui2.ComponentPanel;

public class ProgressManager implements PageResources, ViewConstants {
	/**
	 * Op codes for setProgress. AUTO resolves to STRUCTURE or LOCAL depending on which structure is
	 * set.
	 */
	public final static int AUTO = -1;
	/**
	 * Shows a reload notice and clears the set schematic placement; localStructure is left as it
	 * is.
	 */
	public final static int RELOAD = 1;
	/**
	 * Force the schematic details panel or the local structure panel.
	 */
	public final static int STRUCTURE = 2, LOCAL = 3;

	/**
	 * Created by showProgress and removed and set to null by hideProgress; the block and chunk
	 * bars exist only when more than one bar is shown.
	 */
	private static AutoProgressBar progressBar, blockProgress, chunkProgress;
	private static AutoButton progressLabel, blockLabel, chunkLabel;

	/**
	 * Replaced every time the placement form is built and null until the first build, so readers
	 * must run after setProgress has built a form.
	 */
	static TextLabel posX, posY, posZ;
	static DropdownBox directionBox;

	/**
	 * setStructure and setLocalStructure each clear the other field, so at most one is set after
	 * either call.
	 */
	private static SchematicPlacement structure;
	private static LocalStructure localStructure;
	/**
	 * Kept across setProgress calls. It is set by setPosition, or defaulted the first time the
	 * placement form is built.
	 */
	private static BlockPos position;
	/**
	 * Index into the directions array in setProgress; it starts at 0 and is updated only by
	 * setPosition from the player's rotation.
	 */
	private static int savedDirection;
	/**
	 * placing is true while the placement form is shown; singleBar records the mode of the last
	 * showProgress so hideProgress knows which bars to remove.
	 */
	private static boolean placing, singleBar;

	public static void setProgress(int op) {
		// The placement page is the second entry of MainFrame.getPages().
		final Page panel = MainFrame.getPages()[1];
		// The old children are cleared and the empty page redrawn before the new content is added.
		panel.clearChildren();

		panel.revalidate();
		panel.repaint();

		// Each branch sets the frame size it needs; an op that matches no branch while a structure
		// is set leaves the size at 0 by 30.
		int w = 0, h = 30;
		if (op == RELOAD) {
			structure = null;
			AutoButton t = new AutoButton(ComponentBounds.create(panel, "||p,||p"))
					.withPlainText("Placed the structure. Please reload your world!");
			w = t.getBoundWidth() + 10;
		} else {
			// && binds tighter than ||, so the warning shows when neither structure is set, or
			// when the user is logged out in debug mode, even if a structure is set.
			if (structure == null && localStructure == null || !WorldEventHandler.isLoggedIn() && ConfigHolder.debugMode) {
				placing = false;
				final AutoButton label = new AutoButton(
						ComponentBounds.create(panel, "||p,||p")
				).withTextKey(WorldEventHandler.isLoggedIn() ? "noStr" : "loggedOut");
				final AutoIconLabel iconLabel = new AutoIconLabel(
						ComponentBounds.parse("||p,[]p", label), Images.warningIcon);
				// RefreshTask calls clearItems on the page on the event thread after this method
				// has returned.
				SwingUtilities.invokeLater(new RefreshTask(panel));
				w = label.getBoundWidth() + 10;
			} else if (op == AUTO || op == STRUCTURE || op == LOCAL) {
				placing = true;
				// The listeners keep this blueprint, so a later setStructure call has no effect on
				// the buttons until setProgress rebuilds the form.
				final Blueprint str = structure == null ? localStructure : structure;

				// pick the panel type from whichever structure is set
				if (op == AUTO) op = structure == null ? LOCAL : STRUCTURE;
				w = 600;
				// The extra height matches the content panel heights in the layout strings: 700 +
				// 540 = 1240 for a schematic, 700 + 250 = 950 for a local structure.
				h = 700 + (op == STRUCTURE ? 540 : 250);

				final ComponentPanel contentPanel = op == STRUCTURE ? buildStructurePanel(
						ComponentBounds.create(panel,
								"||<>m<>,[[<>540<>")) :
						buildLocalStructurePanel(ComponentBounds.create(panel,
								"||<>m<>,[[<>250<>"));

				final ComponentPanel innerPanel = new ComponentPanel(
						ComponentBounds.parse("V[[<40>m<40>,[]1", contentPanel), Theme.getContentColor());

				final ComponentPanel optionsPanel = new ComponentPanel(
						ComponentBounds.parse("[[<30>M500<30>,[]300", innerPanel), Theme.getPanelColor());

				// The order sets the index meaning: the box index, savedDirection and the value
				// passed to both listeners all refer to this array.
				final String[] directions = {"South", "West", "North", "East"};

				// The label column is as wide as the largest of these: the widest direction name
				// plus 45, 70, and the width of "info" plus 50.
				final int labelWidth = SwingUtils.maxOfInts(new int[]{
						SwingUtils.maxWidth(Theme.getLabelFont(), directions) + 45,
						SwingUtils.maxWidth(Theme.getLabelFont(), ""), 70,
						SwingUtils.maxWidth(Theme.getButtonFont(), "info") + 50});
				directionBox = new DropdownBox(
						ComponentBounds.create(optionsPanel,
								"]]<>" + labelWidth + ",[[<>30"), directions);
				// Restores the last direction from setPosition, so a rebuild keeps it.
				directionBox.setSelectedIndex(savedDirection);

				// The position is set by setPosition or defaulted here once: the player's position
				// in debug mode when a player exists, otherwise the origin.
				if (position == null) {
					if (ConfigHolder.debugMode && WorldHelper.getPlayer() != null) {
						position = WorldHelper.getPlayerPos();
					} else {
						position = new BlockPos(0, 0, 0);
					}
				}
				// A non-clickable "info" label whose tooltip explains how to set the position.
				final LabelButton markArea = new LabelButton(
						ComponentBounds.parse("V]]<>" + labelWidth + ",[]30",
								directionBox), null
				).withPlainText("info").withTooltip(
						new Tooltip("Set the position of the structure with the Place Item.")
				);
				// Calls FrameBuilder.buildFrame through MarkAreaListener with the same blueprint
				// and fields as the place button.
				final LabelButton markAreaButton = new LabelButton(
						ComponentBounds.parse("][p,||30",
								markArea),
						new MarkAreaListener(str)).withPlainText("mark area");
				// Fields are filtered with TextRules.NUMBERS. The listeners read them back with
				// getAsInteger() when clicked.
				posX = new TextLabel(
						ComponentBounds.parse("V]]<>" + labelWidth + ",[]30", markArea)
				).applyFilters(false, new TextRule[]{TextRules.NUMBERS}).withPlainPlaceholder(position.func_177958_n() + "");
				posY = new TextLabel(
						ComponentBounds.parse("V]]<>" + labelWidth + ",[]30", posX)
				).applyFilters(false, new TextRule[]{TextRules.NUMBERS}).withPlainPlaceholder(position.func_177956_o() + "");
				posZ = new TextLabel(
						ComponentBounds.parse("V]]<>" + labelWidth + ",[]30", posY)
				).applyFilters(false, new TextRule[]{TextRules.NUMBERS}).withPlainPlaceholder(position.func_177952_p() + "");
				// PlaceListener reads this checkbox's state when the structure is placed.
				final AutoCheckBox flattenArea = SettingComponents.createCheckBox("flattenArea",
						ComponentBounds.parse("V]]p,[]30", posZ),
						"");
				final DropdownBox placeQuickly = SettingComponents.createComboBox("placeQuickly",
						ComponentBounds.parse("V]]p,[]30<>", flattenArea));
				// Each caption is laid out relative to the control it names, so moving a control
				// moves its caption with it.
				new AutoButton(
						ComponentBounds.parse("V[[<>p,||<>p", directionBox)
				).withPlainText("direction:");
				new AutoButton(
						ComponentBounds.parse("V[[<>p,||p", markArea)
				).withPlainText("place at position:");
				new AutoButton(
						ComponentBounds.parse("V[[<>p,||p", posX)
				).withPlainText("pos X:");
				new AutoButton(
						ComponentBounds.parse("V[[<>p,||p", posY)
				).withPlainText("pos Y:");
				new AutoButton(
						ComponentBounds.parse("V[[<>p,||p", posZ)
				).withPlainText("pos Z:");
				new AutoButton(
						ComponentBounds.parse("V[[<>p,||p", flattenArea)
				).withPlainText("flatten area");
				new AutoButton(
						ComponentBounds.parse("V[[<>p,||p<>", placeQuickly)
				).withPlainText("place quickly");

				final ComponentPanel placePanel = new ComponentPanel(
						ComponentBounds.parse("V[[<40>m<40>,[]1", optionsPanel),
						Theme.getContentColor());

				final AutoButton info = new AutoButton(
						ComponentBounds.parse("[[<30>p,[]p<>", placePanel)
				).withTextKey("infoProgress");

				// Placed relative to both the place panel and the info text, with PlaceListener
				// placing the structure on click.
				final LabelButton placeStructure = new LabelButton(
						ComponentBounds.parse("]]p<30>,[]30", placePanel, info),
						new PlaceListener(str, flattenArea)).withPlainText("place structure");
			}
		}
		// The same size goes to the page and the right scroll area so the scroll range fits the
		// new content.
		final Dimension d = new Dimension(w, h);
		panel.setFrameSize(d);
		MainFrame.getRightScroll().setContentSize(d);
	}

	/**
	 * Requires structure to be set; it shows the schematic's name, links, images, thumbnail and
	 * its counts and size.
	 */
	public static ComponentPanel buildStructurePanel(final ComponentBounds bounds) {
		final ComponentPanel panel = new ComponentPanel(bounds, Theme.getPanelColor());

		// The owner supplies the browse item, the creator project and the fallback title for
		// everything below.
		final Structure schematic = structure.getOwner();
		final ItemBase project = schematic.getQuery();
		final Project usr = schematic.getProject();

		final AutoButton l = new AutoButton(ComponentBounds.create(panel, "[[<50>p,[[p"))
				.withPlainText("Place Structure");
		l.setFont(TITLE_FONT);
		String name = structure.getName();
		// Without a name of its own, the placement shows the schematic's title.
		if (name == null) name = schematic.getTitle();
		final AutoButton t = new AutoButton(ComponentBounds.parse("[[<>p,[]<8>p", l))
				.withPlainText(name);
		t.setForeground(Theme.getLinkColor());
		t.setFont(Theme.getLinkFont());
		t.setCursor(HAND_CURSOR);
		// Hovering swaps the font, and a press opens the project item.
		t.addMouseListener(new ProjectLinkListener(t, project));
		// Messages.get supplies the localized "by" text, padded with a space on each side so it
		// sits between the two links.
		final AutoButton by = new AutoButton(ComponentBounds.parse("[]<>p,||p", t)).withPlainText(' ' + Messages.get("i.by") + ' ');
		by.setForeground(Theme.getLinkColor());
		by.setFont(Theme.getLinkFont());
		final AutoButton usrT = new AutoButton(ComponentBounds.parse("[]<>p,||p", by)).withPlainText(usr
				.getName());
		usrT.setForeground(Theme.getLinkColor());
		usrT.setFont(Theme.getLinkFont());
		usrT.setCursor(HAND_CURSOR);
		// A press opens the creator's browse entry by id.
		usrT.addMouseListener(new CreatorLinkListener(usrT, usr));

		final ComponentPanel contentPanel = new ComponentPanel(
				ComponentBounds.parse("V[[<40>m<40>,[]<10>1", by),
				Theme.getContentColor());

		// The three images sit in a row, each laid out to the right of the one before.
		LabelButton panelImage = Images.createPanelImage(
				ComponentBounds.parse("[[<30>p,[]p", contentPanel), project);
		final LabelButton fileImage = Images.createFileImage(
				ComponentBounds.parse("[]<30>p,||p", panelImage), project);
		Images.createUserImage(
				ComponentBounds.parse("[]<30>p,||p", fileImage), usr.getUnitKey());

		final LabelButton thumbnail = new LabelButton(
				ComponentBounds.parse("||256,[]150", fileImage), THUMBNAIL_PLACEHOLDER, new ProjectClickListener(project));
		thumbnail.setCursor(HAND_CURSOR);
		// Loaded on a new thread so the panel returns at once with the placeholder;
		// ThumbnailLoader swaps in the image if one loads.
		new Thread(new ThumbnailLoader(schematic, thumbnail)).start();
		final AutoButton software = new AutoButton(
				ComponentBounds.parse("[[<30>p,[]p", contentPanel, thumbnail)
		).withPlainText("Project: ");
		final AutoButton tl = new AutoButton(
				ComponentBounds.parse("[]<>p,||p", software)
		).withPlainText(schematic.getTitle());
		// Bound to ProjectCallback, which shows the project item in the main frame.
		Images.bind(tl, new ProjectCallback(project));

		// last is the row the Creator line goes under: the Structure row when the placement has a
		// name, otherwise the Project row.
		AutoButton last = software;
		if (structure.getName() != null)
			last = new AutoButton(ComponentBounds.parse("[[<>p,[]p", software))
					.withPlainText("Structure: " + structure.getName());

		final AutoButton creatorT = new AutoButton(
				ComponentBounds.parse("[[<>p,[]p", last))
				.withPlainText("Creator: ");

		final AutoButton creator = new AutoButton(
				ComponentBounds.parse("[]<>p,||p", creatorT)
		).withPlainText(usr.getName());
		Images.bind(creator, new CreatorCallback(usr));

		// Anchored under creatorT, since the creator name sits beside it on the same row.
		final AutoButton date = new AutoButton(
				ComponentBounds.parse("[[<>p,[]p", creatorT))
				.withPlainText("Added on: " + Images.formatDate(structure.getDataFile()));

		final AutoButton depCount = new AutoButton(
				ComponentBounds.parse("[[<>p,[]p", date))
				.withPlainText("Placed: " + structure.getQuantity() + " times");

		// Width, height and length joined with ", " and localized through their message keys.
		final String sizeText = Images.formatAttribute("i.wdt", SwingUtils.formatNumber(structure.getWidth()), ", ")
				+ Images.formatAttribute("i.hgt", SwingUtils.formatNumber(structure.getHeight()), ", ")
				+ Images.formatLastAttribute("i.len", SwingUtils.formatNumber(structure.getLength()));
		final AutoButton size = new AutoButton(
				ComponentBounds.parse("[[<>p,[]p", depCount))
				.withPlainText(sizeText);

		final AutoButton thresh = new AutoButton(
				ComponentBounds.parse("[[<>p,[]p<>", size))
				.withPlainText("blocks: " + SwingUtils.formatNumber(structure.getBlockCount())
						+ ", different blocks: " + SwingUtils.formatNumber(structure.getVariantCount()));

		return panel;
	}

	/**
	 * Requires localStructure to be set; it shows the same rows as the schematic panel but with no
	 * links, images, thumbnail or creator.
	 */
	public static ComponentPanel buildLocalStructurePanel(final ComponentBounds bounds) {
		final ComponentPanel panel = new ComponentPanel(bounds, Theme.getPanelColor());

		final AutoButton l = new AutoButton(ComponentBounds.create(panel, "[[<50>p,[[p"))
				.withPlainText("Place Local Structure");
		l.setFont(TITLE_FONT);

		final AutoButton t = new AutoButton(ComponentBounds.parse("[[<>p,[]<8>p", l))
				.withPlainText(localStructure.getName());
		t.setForeground(Theme.getLinkColor());
		t.setFont(Theme.getLinkFont());

		final ComponentPanel contentPanel = new ComponentPanel(
				ComponentBounds.parse("V[[<40>m<40>,[]<10>1", t),
				Theme.getContentColor());

		final AutoButton software = new AutoButton(
				ComponentBounds.parse("[[<30>p,[]p", contentPanel)
		).withPlainText("Local Structure: " + localStructure.getName());

		final AutoButton date = new AutoButton(
				ComponentBounds.parse("[[<>p,[]p", software))
				.withPlainText("Added on: " + Images.formatDate(localStructure.getDataFile()));

		final AutoButton depCount = new AutoButton(
				ComponentBounds.parse("[[<>p,[]p", date))
				.withPlainText("Placed: " + localStructure.getQuantity() + " times");

		// Width, height and length are built the same way as in buildStructurePanel.
		final String sizeText = Images.formatAttribute("i.wdt", SwingUtils.formatNumber(localStructure.getWidth()), ", ")
				+ Images.formatAttribute("i.hgt", SwingUtils.formatNumber(localStructure.getHeight()), ", ")
				+ Images.formatLastAttribute("i.len", SwingUtils.formatNumber(localStructure.getLength()));
		final AutoButton size = new AutoButton(
				ComponentBounds.parse("[[<>p,[]p", depCount))
				.withPlainText(sizeText);

		final AutoButton thresh = new AutoButton(
				ComponentBounds.parse("[[<>p,[]p<>", size))
				.withPlainText("blocks: " + SwingUtils.formatNumber(localStructure.getBlockCount())
						+ ", different blocks: " + SwingUtils.formatNumber(localStructure.getVariantCount()));

		return panel;
	}

	/**
	 * single shows one bar. Otherwise chunk, block and main bars are stacked. The single or main
	 * bar gets the range 0..max here.
	 */
	public static void showProgress(final boolean single, final int max) {
		singleBar = single;
		// Bars go on the results panel, not on the placement page.
		final ComponentPanel panel = MainFrame.getResultsPanel();

		// The label column fits the widest of the three captions in the default font.
		final int labelWidth = SwingUtils.maxWidthDefaultFont(new String[]{"Progress Blocks", "Progress Lights", "Progress Chunks"});

		// The bars start after the label column plus padding on both sides.
		final int barWidth = labelWidth + 2 * Theme.getPadding();

		if (single) {
			progressBar = new AutoProgressBar(ComponentBounds.create(panel, "[[<" + barWidth + ">m,]]25"), 0, max)
					.withPlainTextAndTip("", new Tooltip("Beispiel Progressbar"));
			progressLabel = new AutoButton(
					ComponentBounds.parse("V[[" + labelWidth + ",||p", progressBar));
		} else {
			// The chunk and block bars get no range here; getChunkProgress and getBlockProgress
			// let callers set it.
			chunkProgress = new AutoProgressBar(
					ComponentBounds.create(panel, "||<" + barWidth + ">m,]]25")
			).withPlainTextAndTip("", new Tooltip("Beispiel Progressbar"));
			chunkLabel = new AutoButton(
					ComponentBounds.parse("V[[" + labelWidth + ",||p", chunkProgress));
			blockProgress = new AutoProgressBar(
					ComponentBounds.parse("V||<" + barWidth + ">m,][25", chunkProgress)
			).withPlainTextAndTip("", new Tooltip("Beispiel Progressbar"));
			blockLabel = new AutoButton(
					ComponentBounds.parse("V[[" + labelWidth + ",||p", blockProgress));

			progressBar = new AutoProgressBar(
					ComponentBounds.parse("V||<" + barWidth + ">m,][25", blockProgress), 0, max)
					.withPlainTextAndTip("", new Tooltip("Beispiel Progressbar"));
			progressLabel = new AutoButton(
					ComponentBounds.parse("V[[" + labelWidth + ",||p", progressBar));
		}
		// Layout 1 shows a single bar and 2 the stacked bars; hideProgress returns to 0.
		MainFrame.getRootLayout().select(single ? 1 : 2);
	}

	public static void hideProgress() {
		// Uses the mode from the last showProgress, so hideProgress must follow a showProgress
		// call.
		if (!singleBar) {
			MainFrame.getResultsPanel().removeItem(blockProgress);
			MainFrame.getResultsPanel().removeItem(blockLabel);

			MainFrame.getResultsPanel().removeItem(chunkProgress);
			MainFrame.getResultsPanel().removeItem(chunkLabel);

			blockProgress = null;
			blockLabel = null;
			chunkProgress = null;
			chunkLabel = null;
		}
		MainFrame.getResultsPanel().removeItem(progressBar);
		MainFrame.getResultsPanel().removeItem(progressLabel);

		progressBar = null;
		progressLabel = null;
		MainFrame.getRootLayout().select(0);
	}

	/**
	 * Stores the position and the player's rotation even when no form is shown, so the next
	 * setProgress picks them up.
	 */
	public static void setPosition(final BlockPos p) {
		position = p;
		savedDirection = WorldHelper.getPlayerRotation();
		// The fields exist only after a form has been built, so when none is shown only the stored
		// values change.
		if (placing) {
			directionBox.setSelectedIndex(savedDirection);
			posX.withPlainPlaceholder(p.func_177958_n() + "");
			posY.withPlainPlaceholder(p.func_177956_o() + "");
			posZ.withPlainPlaceholder(p.func_177952_p() + "");
		}
	}

	public static void updateProgress(final int pb, final int lights, final int chunks) {
		// The main bar always updates; the other two exist only in the stacked mode.
		updateBlockProgress(pb);
		if (!singleBar) {
			// A value of 0 or less leaves that bar as it is, so a caller can update one bar at a
			// time.
			if (lights > 0) {
				// The lights count goes on the block bar, and its tooltip reads, e.g., "250/1000
				// Blocks" for 250 of 1000.
				blockProgress.setToolTipText(SwingUtils.formatNumber(lights)
						+ '/' + SwingUtils.formatNumber(blockProgress.getMaximum()) + " Blocks");
				blockProgress.setValue(lights);
			}
			if (chunks > 0) {
				chunkProgress.setToolTipText(SwingUtils.formatNumber(chunks)
						+ '/' + SwingUtils.formatNumber(chunkProgress.getMaximum()) + " Chunks");
				chunkProgress.setValue(chunks);
			}
		}
	}

	/**
	 * Requires showProgress first; the tooltip reads "v/max Blocks", with max from the main bar's
	 * range.
	 */
	public static void updateBlockProgress(final int v) {
		progressBar.setToolTipText(SwingUtils.formatNumber(v)
				+ '/' + SwingUtils.formatNumber(progressBar.getMaximum()) + " Blocks");
		progressBar.setValue(v);
	}

	/**
	 * Does not rebuild the page; setProgress must be called to show the new structure.
	 */
	public static void setStructure(final SchematicPlacement structure) {
		ProgressManager.structure = structure;
		ProgressManager.localStructure = null;
	}

	public static void setLocalStructure(final LocalStructure str) {
		localStructure = str;
		ProgressManager.structure = null;
	}

	/**
	 * Null unless the stacked bars are shown.
	 */
	public static AutoProgressBar getBlockProgress() {
		return blockProgress;
	}

	public static AutoProgressBar getChunkProgress() {
		return chunkProgress;
	}

	/**
	 * True from the last form build until the next warning is shown.
	 */
	public static boolean isPlacing() {
		return placing;
	}
}

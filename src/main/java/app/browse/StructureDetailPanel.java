/*
 * Builds a card for one LocalStructure inside the panel last set by StructurePanelBase.configure.
 * The card has a name label, stacked lines for block count, dimensions and placement count, and a
 * context menu. onEdit and onView both call buildView. Edit mode adds a reload button and stops
 * there. View mode instead adds the shared info button that opens the menu. Clicking the name, the
 * menu entry and the reload button each reload the structure.
 */
package app.browse;

import java.awt.Dimension;

import app.cache.LocalStructure;
import app.layout.ComponentBounds;
import app.menu.ContextMenu;
import app.menu.MenuItem;
import app.search.StructurePanelBase;
import app.theme.Theme;
import app.ui.AutoButton;
import app.ui.LabelButton;
import ui2.ComponentPanel;
import ui3.ViewConstants;
import ui3.Images;
import ui3.PageResources;

public class StructureDetailPanel extends StructurePanelBase implements PageResources, ViewConstants
{
	LocalStructure structure;

	@Override
	public void onDetach()
	{
	}

	public StructureDetailPanel(LocalStructure structure)
	{
		// Passes -1 as the access mode that getAccessMode returns.
		super(-1);
		this.structure = structure;
		System.out.println(structure.getName());
	}

	@Override
	public void onEdit()
	{
		buildView(true);
	}

	@Override
	public void onView()
	{
		buildView(false);
	}

	public void buildView(boolean editMode)
	{
		// Reads the static currentPanel, so configure must have run before buildView, and each
		// call adds a new card to that panel.
		ComponentPanel panel = new ComponentPanel(ComponentBounds.create(currentPanel, "||p,||p"), Theme.getDefault());
		panel.setPreferredSize(new Dimension(256, 150));

		AutoButton nameBtn = new AutoButton(ComponentBounds.create(panel, "[[<20>p,[[<14>p")).withPlainText(this.structure.getName());
		nameBtn.setLineWrap(false);
		Images.bind(nameBtn, new OwnerRefreshListener(this));

		// Each line is placed relative to the line above it, which stacks blocks, size and
		// placement count under the name.
		AutoButton blocksBtn = new AutoButton(ComponentBounds.parse("V[[<20>p,[]<14>p", nameBtn)).withPlainText("Blocks: " + this.structure.getBlockCount());
		blocksBtn.setLineWrap(false);

		String sizeTooltip = "Width: " + this.structure.getWidth() + ", Height: " + this.structure.getHeight() + ", Length: " + this.structure.getLength();
		AutoButton sizeBtn = new AutoButton(ComponentBounds.parse("V[[<20>p,[]<14>p", blocksBtn)).withPlainText(sizeTooltip);
		sizeBtn.setLineWrap(false);

		new AutoButton(ComponentBounds.parse("V[[<20>p,[]<14>p", sizeBtn)).withPlainText("Placed: " + structure.getQuantity() + " times");

		ContextMenu menu = new ContextMenu();
		menu.add(new MenuItem(new PlaceRefreshListener(this)).withText("Place Structure"));
		// The menu is attached to the card itself; in view mode the info button opens the same
		// menu.
		menu.attachTo(panel);

		if (editMode)
		{
			LabelButton openButton = new LabelButton(ComponentBounds.create(panel, "]]p,||p"), Images.RELOAD, Images.RELOAD_HOVER, Images.RELOAD_PRESSED, new ReloadRefreshListener(this));
			openButton.setClipShape(null);

			// Returning here means edit mode never gets the info button.
			return;
		}
		addInfoButton(panel, menu);
	}
}

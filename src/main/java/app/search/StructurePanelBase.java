package app.search;

import app.layout.ComponentBounds;
import app.menu.ContextMenu;
import app.swing2.ImageUtils;
import style.Tooltip;
import lang.Messages;
import app.ui.LabelButton;
import javax.swing.ImageIcon;
import ui2.ComponentPanel;
import ui3.ViewConstants;
import ui3.PageResources;

/**
 * Base for structure panels. The static state set by configure is shared by every panel built
 * after it.
 */
public abstract class StructurePanelBase implements PageResources, ViewConstants
{
	protected static final ImageIcon dotsIcon = ImageUtils.loadLocalizedIcon("dots");

	public abstract void onDetach();

	public abstract void onEdit();

	public abstract void onView();

	protected static final int PADDING_SMALL = 14;

	protected static final int PADDING_LARGE = 20;

	/**
	 * Must run before a subclass builds its view, because buildView reads currentPanel.
	 */
	public static void configure(ComponentPanel panel, int mode, boolean editable)
	{
		currentPanel = panel;
		currentMode = mode;
		currentEditable = editable;
	}

	protected static ComponentPanel currentPanel;

	protected static int currentMode;

	protected static boolean currentEditable;

	protected int accessMode;

	public StructurePanelBase(int accessMode)
	{
		this.accessMode = accessMode;
	}

	public static void addInfoButton(ComponentPanel panel, ContextMenu menu)
	{
		// Adds a more-options button that opens the given menu when clicked.
		LabelButton button = new LabelButton(ComponentBounds.create(panel, "]]p<30>,||p"), dotsIcon, null).withBorderStyle(new Tooltip(Messages.get("tt.more")));

		button.addActionListener(new InfoButtonListener(menu, button));
	}

	public int getAccessMode()
	{
		return accessMode;
	}
}

/*
 * Dialog announcing an available update, with three equal-width buttons: one opens the project
 * page, one opens the update log, and cancel disposes the dialog. The update check opens it when
 * the fetched update file holds the matching version line.
 */
package ui3;

import style.Tooltip;
import lang.Messages;
import app.theme.Theme;
import app.layout.ComponentBounds;
import app.swing2.SwingUtils;
import app.ui.AutoButton;
import app.ui.LabelButton;
import app.ui2.ScreenConstants;
import app.ui2.WindowStateStore;
import ui2.BaseFrame;
import ui2.ScrollPanel;

public class UpdateDialog extends BaseFrame {

	public UpdateDialog() {
		super(new WindowStateStore(4).setMinSizeIndex(2).setSizeIndex(2).setMaxSizeIndex(2), true);

		localizedTitle("upt");
	}

	@Override
	public void setup(BaseFrame b) {
		ScrollPanel p = ScrollPanel.create(b, ScreenConstants.RESOLUTIONS[1]);

		AutoButton label = new AutoButton(ComponentBounds.create(p, "[[p,[[p"));
		label.withTextKey("upt");

		// Every button takes the widest of the three localized labels plus 50, so all three line
		// up and none cuts off its text.
		int width = SwingUtils.maxWidth(Theme.getFont(), Messages.getAll("bu.upt", "bu.log", "bu.cancel")) + 50;
		LabelButton buttonUpdate = new LabelButton(ComponentBounds.create(p, "[[" + width + ",]]30"), LabelButton.commandListener("http://voxel-portal.example/"));
		buttonUpdate.withTextKeyAndTip("upt", new Tooltip());

		// Placed relative to buttonUpdate rather than the panel, so it stays aligned with that
		// button.
		LabelButton buttonLog = new LabelButton(ComponentBounds.parse("V[[" + width + ",][30", buttonUpdate), LabelButton.commandListener("http://voxel-portal.example/update-log/"));
		buttonLog.withTextKeyAndTip("log", new Tooltip());

		LabelButton buttonCancel = new LabelButton(ComponentBounds.create(p, "]]" + width + ",]]30"), new DisposeListener(this));
		buttonCancel.withTextKeyAndTip("cancel", new Tooltip());
	}

}

/*
 * Fixed-index dialog titled by the upt key that shows the original text in a scroll panel, plus a
 * button that opens the project page. The update check opens it when no matching version line was
 * found and the verification result is false.
 */
package ui3;

import style.Tooltip;
import app.layout.ComponentBounds;
import app.ui.LabelButton;
import app.ui.WrappedLabel;
import app.ui2.ScreenConstants;
import app.ui2.WindowStateStore;
import ui2.BaseFrame;
import ui2.ScrollPanel;

public class OriginalUpdateDialog extends BaseFrame {

	public OriginalUpdateDialog() {
		super(new WindowStateStore(4).setMinSizeIndex(4).setSizeIndex(4).setMaxSizeIndex(4), true);

		localizedTitle("upt");
	}

	@Override
	public void setup(BaseFrame b) {
		ScrollPanel p = ScrollPanel.create(b, ScreenConstants.RESOLUTIONS[3]);

		WrappedLabel l = new WrappedLabel(ComponentBounds.create(p, "[[p,[[p"));
		l.withTextKey("original");

		LabelButton buttonOriginal = new LabelButton(ComponentBounds.create(p, "[[p,]]30"), LabelButton.commandListener("http://voxel-portal.example/"));
		buttonOriginal.withTextKeyAndTip("original", new Tooltip());
	}
}

/*
 * Minimizes an internal window by moving it to the bottom-left of the frame and shrinking it to
 * the height of a title row. For example, a frame 800 high with a vertical centre offset of 30 and
 * 20-pixel buttons gives y0 = 800 - 30 - 22 = 748 and a height of 22. The width is the window's
 * minimum width when that is above 30, and 200 otherwise.
 */
package ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JFrame;
import app.swing2.SwingUtils;
import app.theme.Theme;

class MinimizeAction implements ActionListener {

	// --------------------------------------------------------------------------
	final JFrame frame;
	final InternalWindow window;

	// --------------------------------------------------------------------------
	MinimizeAction(InternalWindow window, JFrame frame) {
		this.window = window;
		this.frame = frame;
	}

	// --------------------------------------------------------------------------
	@Override
	public void actionPerformed(ActionEvent e) {
		int x0 = 0;
		int y0 = frame.getHeight() - SwingUtils.getCenterOffsetY()
				- (Theme.buttonSize().height + 2);
		int w = (window.getMinimumSize() != null && window.getMinimumSize().width > 30) ? window.getMinimumSize().width
				: 200;
		int h = Theme.buttonSize().height + 2;
		window.setBounds(x0, y0, w, h);

	}

}

/*
 * Contract for a sized component that holds child items, can select one of them, switches between
 * modes and toggles its own visibility.
 */
package app.ui2;

import app.ui.SizedComponent;

public interface FrameView extends SizedComponent {
	public void addItem(SizedComponent item);

	public void removeItem(SizedComponent item);

	public void clearItems();

	public void selectItem(SizedComponent item);

	public void setMode(int mode);

	public void setVisible(boolean visible);
}

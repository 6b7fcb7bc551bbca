package ui3;

import app.layout.ComponentBounds;

import java.awt.Color;
import java.awt.Dimension;

import ui2.ComponentPanel;

public abstract class Page extends ComponentPanel {
	private Dimension	size;
	private boolean		initialized;

	public Page(ComponentBounds bounds, Color color) {
		super(bounds, color);

		// Frames start hidden; their content is built on the first display call.
		this.setVisible(false);
	}

	public void hideFrame() {
		// This goes through display, so hiding a frame that was never shown still runs init and
		// beforeShow.
		this.display(false);
	}

	/**
	 * init runs once, before the first display call, even if that call hides the frame; beforeShow
	 * runs on every call, hiding included.
	 */
	public void display(boolean show) {
		// The flag is set only after init returns, so if init throws, the next display call runs
		// init again.
		if (!this.initialized) {
			this.init();
			this.initialized = true;
		}

		// This runs after init, so beforeShow can rely on the elements init built.
		this.beforeShow();

		this.setVisible(show);
	}

	/**
	 * Used to initialize the whole frame with all it's elements.<br>Is only called once, lazily before the first display
	 */
	public abstract void init();

	/**
	 * Called each time before the visibility is set by {@link #display(boolean)}.<br>Can be overridden and does nothing by default.
	 */
	public void beforeShow() {
	}

	public void onChoice(String choice) {
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);

		// Each show refreshes the binding and clears the items, so anything added before becoming
		// visible is gone.
		if (visible) {
			this.getBinding().attachView();
			this.clearItems();
		}
	}

	public Dimension getFrameSize() {
		// This is null until setFrameSize is called, because Page itself never assigns it.
		return this.size;
	}

	public void setFrameSize(Dimension size) {
		this.size = size;
	}

}

package ui3;

/**
 * Lays out the given page again when run later on the event thread.
 */
final class RefreshTask implements Runnable {
	final Page panel;

	RefreshTask(final Page panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		panel.clearItems();
	}
}

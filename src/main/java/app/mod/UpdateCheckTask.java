/*
 * Runnable that runs the update check on a separate thread.
 */
package app.mod;

final class UpdateCheckTask implements Runnable {
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		ConfigHolder.checkUpdate();
	}
}

/*
 * Polls the paste's shared progress every 100 ms while Paster.running is set, showing only the
 * block count in fast mode, otherwise also the light and chunk worker counts; once the flag
 * clears, it hides the bars and zeroes both worker counters.
 */
package app.paste;

import app.log.ErrorLog;
import ui3.ProgressManager;

/**
 * Moves the progress bars while a paste runs, then hides them and resets the worker counts.
 */
final class LightUpdater implements Runnable {

    private static final int INTERVAL = 100;
    private final boolean fastPlace;

    LightUpdater(boolean fastPlace) {
        this.fastPlace = fastPlace;
    }

    public void run() {
        try {
            while (Paster.running) {
                if (fastPlace)
                    ProgressManager.updateBlockProgress(Paster.progress);
                else
                    ProgressManager.updateProgress(Paster.progress, LightUpdateThread.getProcessedCount(),
                            ChunkWorker.getProcessedCount());
                Thread.sleep(INTERVAL);
            }
        } catch (InterruptedException e) {
            ErrorLog.log(e);
        }
        // Also reached after an interrupted sleep, so the bars are hidden either way.
        ProgressManager.hideProgress();
        LightUpdateThread.resetProcessed();
        ChunkWorker.resetProcessed();
    }
}

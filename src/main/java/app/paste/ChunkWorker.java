package app.paste;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import app.mod.BlockPosList;
import net.minecraft.world.chunk.Chunk;

/**
 * Worker thread that relights queued chunks.
 */
public class ChunkWorker extends Thread {
    /**
     * Guards the shared queue and the counters across all workers.
     */
    private static final Lock lock = new ReentrantLock();
    private static BlockPosList<Chunk> chunkQueue;
    private static int processedCount; //processed chunks
    private static int totalCount; //total threads
    private static int finishedThreads; //finished threads

    public ChunkWorker(final String name) {
        super(name);
        // The thread starts before its priority is raised, so it may run briefly at normal
        // priority.
        this.start();
        this.setPriority(Thread.NORM_PRIORITY + 3);
    }

    @Override
    public void run() {
        // hasNext is checked outside the lock, so another worker may take the last chunk first.
        // This is why a null peek is tolerated.
        while (ChunkWorker.chunkQueue.hasNext()) {
            lock.lock();
            final Chunk chunk = ChunkWorker.chunkQueue.get();
            ChunkWorker.chunkQueue.next();
            lock.unlock();
            if (chunk != null) {
                chunk.func_150809_p();
            }
            lock.lock();
            ++ChunkWorker.processedCount;
            lock.unlock();
        }
        lock.lock();
        final boolean last = ++ChunkWorker.finishedThreads == ChunkWorker.totalCount;
        lock.unlock();

        // The last worker to finish calls Paster.finish. The count is read under the lock, so only
        // one worker sees it reach the total.
        if (last) {
            Paster.finish();
        }
    }

    /**
     * Must be called before any worker is created, since run reads the queue and totalCount right
     * away.
     */
    public static void init(BlockPosList<Chunk> chunkQueue, int threads) {
        ChunkWorker.chunkQueue = chunkQueue;
        ChunkWorker.chunkQueue.reset();
        ChunkWorker.totalCount = threads;
        ChunkWorker.finishedThreads = 0;
    }

    public static void resetProcessed() {
        processedCount = 0;
    }

    static int getProcessedCount() {
        return processedCount;
    }
}

/*
 * Relights a shared queue of block positions using several threads that pull from one static
 * queue. Each thread takes the next position under a shared lock, runs
 * LightingEngine.propagateLight for SKY and then BLOCK outside the lock, and bumps a processed
 * counter that callers read for progress. init must run before any thread is built, because the
 * constructor starts the thread immediately. The thread whose finish count reaches the total
 * closes out the paste.
 */
package app.paste;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import app.blockstate.WorldHelper;
import app.mod.BlockPosList;
import app.log.ErrorLog;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;

public class LightUpdateThread extends Thread {
    private static final Lock lock = new ReentrantLock();
    private static BlockPosList<BlockPos> posQueue;
    private static int processedCount;
    private static int finishedThreads;
    private static int totalCount;

    /**
     * The thread starts here, so init must already have set the queue. Without that, run throws at
     * its first queue access, the catch logs it, and the thread only counts itself as finished.
     */
    public LightUpdateThread(final String name) {
        super(name);
        this.start();
    }

    @Override
    public void run() {
        try {
            while (LightUpdateThread.posQueue.hasNext()) {
                // Reading and advancing the queue under one lock keeps two threads from taking the
                // same position. The slow light work then runs without the lock.
                lock.lock();
                final BlockPos pos = LightUpdateThread.posQueue.get();
                LightUpdateThread.posQueue.next();
                lock.unlock();
                if (pos != null) {
                    LightingEngine.propagateLight(EnumSkyBlock.SKY, pos);
                    LightingEngine.propagateLight(EnumSkyBlock.BLOCK, pos);
                }
                lock.lock();
                ++LightUpdateThread.processedCount;
                lock.unlock();
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            ErrorLog.logException(e);
        } catch (Exception e) {
            ErrorLog.logException(e);
        }

        // A thread stopped by an exception counts as finished too, so the paste still ends.
        lock.lock();
        final boolean last = ++LightUpdateThread.finishedThreads == LightUpdateThread.totalCount;
        lock.unlock();

        // Only the thread whose increment reached totalCount gets here. It calls func_76319_b on
        // the same profiler that init called func_76320_a("checkLight") on, clears Paster's
        // positions, then finishes.
        if (last) {
            WorldHelper.getWorld().field_72984_F.func_76319_b();
            Paster.setPositions(null);
            Paster.finish();
        }
    }

    /**
     * threads must equal the number of LightUpdateThread objects created afterwards. If more
     * threads are created, the count passes the total and the finish step is skipped. If fewer, it
     * never runs.
     */
    public static void init(final BlockPosList<BlockPos> positions, final int threads) {
        LightUpdateThread.posQueue = positions;
        LightUpdateThread.posQueue.reset();
        LightUpdateThread.totalCount = threads;
        LightUpdateThread.finishedThreads = 0;
        final World world = WorldHelper.getWorld();
        WorldHelper.getWorld().field_72984_F.func_76320_a("checkLight");
        LightingEngine.setWorld(world);
    }

    public static void resetProcessed() {
        LightUpdateThread.processedCount = 0;
    }

    static int getProcessedCount() {
        return LightUpdateThread.processedCount;
    }
}

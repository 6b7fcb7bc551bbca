/*
 * Static list of registered frames plus a counter that hands out numbers, both shared by all
 * callers.
 */
package app.swing2;

import app.ui2.FrameView;
import ui2.BaseFrame;

import java.util.LinkedList;

/**
 * Central registry of frames.
 */
public class Registry {

    private static LinkedList<BaseFrame> entries = new LinkedList<>();
    private static int count = 0;


    public static int nextId() {

        // Returns the count before incrementing, so the first call returns 0.
        return count++;
    }


    public static int register(BaseFrame frame) {

        count++;
        entries.add(frame);
        // Returns the count after incrementing, so from 0 this returns 1.
        return count;
    }


    static void addEntry(BaseFrame frame) {

        entries.add(frame);
    }


    public static void unregister(FrameView form) {

        entries.remove(form);
    }


    // ==

    public static LinkedList<BaseFrame> getEntries() {

        return entries;
    }

    public static int getCount() {

        return count;
    }
}

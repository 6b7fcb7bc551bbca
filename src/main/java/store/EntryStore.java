package store;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Keeps the entries queued on a detail page, by the id of the item that page showed.
 */
public class EntryStore
{
    private static final HashMap<Integer, LinkedList<PendingEntry>> entries = new HashMap<Integer, LinkedList<PendingEntry>>();

    /**
     * Adds to what was stored for the id before.
     */
    public static void store( int entryId, LinkedList<PendingEntry> pending )
    {
        LinkedList<PendingEntry> stored = entries.get( entryId );
        // The first list for an id is kept as it is; later lists are copied into it, so that first
        // list grows.
        if (stored == null)
            entries.put( entryId, pending );
        else
            stored.addAll( pending );
    }
}

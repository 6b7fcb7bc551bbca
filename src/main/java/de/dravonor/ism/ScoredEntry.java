/*
 * Pairs an id with a sort score and hands out a new ascending or descending comparator on each
 * call.
 */
package de.dravonor.ism;

import java.util.Comparator;

public class ScoredEntry
{
    public static Comparator<ScoredEntry> ascendingOrder()
    {
        return new AscendingScoreComparator();
    }

    public static Comparator<ScoredEntry> descendingOrder()
    {
        return new DescendingScoreComparator();
    }

    public ScoredEntry(final int entryId, final int entryScore)
    {
        this.id    = entryId;
        this.score = entryScore;
    }

    public int getId()
    {
        return this.id;
    }

    /**
     * Package-visible so the two comparators can read it directly.
     */
    int score;
    private int id;
}

package de.dravonor.ism;

import java.util.Comparator;

/**
 * Orders by score ascending; the subtraction overflows for scores far apart in sign.
 */
final class AscendingScoreComparator implements Comparator
{
    public int compareAscending(final ScoredEntry first, final ScoredEntry second)
    {
        return first.score - second.score;
    }

    @Override
    public int compare(final Object first, final Object second)
    {
        return this.compareAscending((ScoredEntry) first, (ScoredEntry) second);
    }
}

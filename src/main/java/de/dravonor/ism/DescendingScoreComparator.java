package de.dravonor.ism;

import java.util.Comparator;

/**
 * Orders by score descending; the subtraction overflows for scores far apart in sign.
 */
final class DescendingScoreComparator implements Comparator
{
    public int compareDescending(final ScoredEntry first, final ScoredEntry second)
    {
        return second.score - first.score;
    }

    @Override
    public int compare(final Object first, final Object second)
    {
        return this.compareDescending((ScoredEntry) first, (ScoredEntry) second);
    }
}

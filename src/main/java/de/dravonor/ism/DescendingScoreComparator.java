/*
 * Orders ScoredEntry objects from highest to lowest score; compare casts both arguments and
 * delegates.
 */
package de.dravonor.ism;

import java.util.Comparator;

final class DescendingScoreComparator implements Comparator
{
    public int compareDescending(final ScoredEntry item0, final ScoredEntry item1)
    {
        // Reversed difference: scores 3 and 7 give 4, so 7 sorts first.
        return item1.score - item0.score;
    }

    @Override
    public int compare(final Object oa, final Object ob)
    {
        return this.compareDescending((ScoredEntry) oa, (ScoredEntry) ob);
    }
}

/*
 * Orders ScoredEntry objects from lowest to highest score; compare casts both arguments and
 * delegates.
 */
package de.dravonor.ism;

import java.util.Comparator;

final class AscendingScoreComparator implements Comparator
{
    public int compareAscending(final ScoredEntry item0, final ScoredEntry item1)
    {
        // Score difference: scores 3 and 7 give -4, so 3 sorts first.
        return item0.score - item1.score;
    }

    @Override
    public int compare(final Object oa, final Object ob)
    {
        return this.compareAscending((ScoredEntry) oa, (ScoredEntry) ob);
    }
}

/*
 * Orders SortItems by score, lowest first, by subtracting the scores; the raw compare casts both
 * arguments to SortItem.
 */
package app.search;

import java.util.Comparator;

final class AscendingScoreComparator implements Comparator
{
	public int compareAscending(SortItem item, SortItem item1)
	{
		return item.score - item1.score;
	}

	@Override
	public int compare(Object obj, Object obj1)
	{
		return compareAscending((SortItem) obj, (SortItem) obj1);
	}
}

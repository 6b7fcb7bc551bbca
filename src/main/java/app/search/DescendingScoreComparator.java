/*
 * Orders SortItems by score, highest first, by subtracting the scores; the raw compare casts both
 * arguments to SortItem.
 */
package app.search;

import java.util.Comparator;

final class DescendingScoreComparator implements Comparator
{
	public int compareDescending(SortItem item, SortItem item1)
	{
		return item1.score - item.score;
	}

	@Override
	public int compare(Object obj, Object obj1)
	{
		return compareDescending((SortItem) obj, (SortItem) obj1);
	}
}

package app.search;

import java.util.Comparator;

final class DescendingScoreComparator implements Comparator
{
	public int compareDescending(SortItem first, SortItem second)
	{
		// Orders by score, highest first.
		return second.score - first.score;
	}

	@Override
	public int compare(Object first, Object second)
	{
		return compareDescending((SortItem) first, (SortItem) second);
	}
}

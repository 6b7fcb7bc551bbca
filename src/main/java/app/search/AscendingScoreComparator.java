package app.search;

import java.util.Comparator;

final class AscendingScoreComparator implements Comparator
{
	public int compareAscending(SortItem first, SortItem second)
	{
		// Orders by score, lowest first.
		return first.score - second.score;
	}

	@Override
	public int compare(Object first, Object second)
	{
		return compareAscending((SortItem) first, (SortItem) second);
	}
}

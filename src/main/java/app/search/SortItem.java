/*
 * Pairs an id with an integer score for sorting; score is package-visible so the comparators read
 * it directly.
 */
package app.search;

import java.util.Comparator;

public class SortItem
{
	public static Comparator<SortItem> ascending()
	{
		return new AscendingScoreComparator();
	}

	public static Comparator<SortItem> descending()
	{
		return new DescendingScoreComparator();
	}

	private int id;

	int score;

	public int getId()
	{
		return id;
	}

	public SortItem(int i, int j)
	{
		id = i;
		score = j;
	}
}

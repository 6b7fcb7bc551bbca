/*
 * Runs a combined structure and creator search over StructureData and passes the result to
 * MainFrame.setStats. search parses the query prefix. Structure ids are chosen by text, tier,
 * block-count band and size band, and creator ids by key text. Both lists are sorted by one
 * metric, and mergeLists interleaves them into bit-packed ids plus a one-bit origin flag. All
 * state is static: the threshold tables and the metric list.
 */
package app.search;

import app.bits.BitPacker;
import app.bits.StringPacker;
import app.swing2.BooleanGroup;
import app.swing2.IndexGroup;
import de.dravonor.ism.StructureData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import ui3.ViewConstants;
import ui3.PageResources;
import ui3.MainFrame;
import ui3.SearchFilter;

public class SearchEngine implements SearchFilter, PageResources, ViewConstants
{
	/**
	 * Block-count band edges; a band index i selects [edge i-1, edge i), and index 0 selects the
	 * whole span.
	 */
	private static final int[] blockThresholds =
	{ 0, 1000, 10000, 100000, 1000000, 10000000, Integer.MAX_VALUE };

	/**
	 * Area band edges, paired by index with sideThresholds, so one size index sets both an area
	 * band and a side band.
	 */
	private static final int[] areaThresholds =
	{ 0, 100, 750, 2500, 10000, 100000, Integer.MAX_VALUE };

	private static final int[] sideThresholds =
	{ 0, 13, 37, 67, 134, 424, Integer.MAX_VALUE };

	public static void search(String s, IndexGroup searchFields, IndexGroup typeField, IndexGroup blocksField, IndexGroup areaField, IndexGroup sortField, BooleanGroup descendingFlag,
			BooleanGroup showAllFlag)
	{
		// A prefix counts only at the very start; for example "[creator]: bob" becomes "bob" once
		// the prefix, the colon and the space are stripped.
		boolean creatorMode = s.startsWith("[creator]");
		boolean tagMode = s.startsWith("[tag]");
		if (creatorMode || tagMode) {
			// strip the prefix, an optional colon and leading spaces
			if (creatorMode) {
				s = s.substring("[creator]".length());
			} else {
				s = s.substring("[tag]".length());
			}
			if (!s.isEmpty()) {
				if (s.charAt(0) == ':') {
					s = s.substring(1);
				}
				int i = 0;
				for (; i < s.length() && s.charAt(i) == ' '; i++)
				{
				}
				if (i > 0) {
					s = s.substring(i);
				}
			}
		}
		// The [all] marker is checked after any prefix is stripped; with showAll on, query stays
		// null and no text is compared.
		boolean showAll = showAllFlag.isSelected() || s.startsWith("[all]");
		String query;
		if (showAll) {
			query = null;
		}
		else
		{
			query = s.toLowerCase();
		}
		List structures;
		List creators;
		if (creatorMode) {
			// Passing type 3 makes listAll always list creators here, and their child structures
			// are then filtered by the chosen type. Only types 0 and 3 keep the creators
			// themselves; for example, type 1 shows only the children, with tier attribute 0, of
			// the matching creators.
			int type = typeField.getIndex();
			creators = listAll(query, 3, showAll);
			structures = filterByRange(creators, type, blocksField.getIndex(), areaField.getIndex());
			if ((type != 3) && (type != 0)) {
				creators = new LinkedList();
			}
		}
		else if (tagMode) {
			// Tag mode searches only group rows and lists no creators.
			structures = collectMatches(query, typeField.getIndex(), blocksField.getIndex(), areaField.getIndex(), showAll, new StringPacker[]
					{ StructureData.groups });
			creators = new LinkedList();
		} else {
			structures = collectIdsByTier(query, searchFields.getIndex(), typeField.getIndex(), blocksField.getIndex(), areaField.getIndex(), showAll);
			creators = listAll(query, typeField.getIndex(), showAll);
		}
		mergeLists(sortByMetric(structures, sortField.getIndex(), descendingFlag.isSelected()), sortByTotal(creators, sortField.getIndex(), descendingFlag.isSelected()));
	}

	/**
	 * Type 3 yields no structures. The field index picks which rows to search: 0 searches
	 * captions, groups and names, 1 captions, 2 groups, 3 names, and any other index throws.
	 */
	private static List<Integer> collectIdsByTier(String s, int i, int j, int k, int l, boolean flag)
	{
		if (j == 3) {
			return new LinkedList();
		}
		LinkedList linkedlist;
		if (i == 0)
		{
			linkedlist = collectMatches(s, j, k, l, flag, new StringPacker[]
					{ StructureData.captions, StructureData.groups, StructureData.names });
		}
		else if (i == 1)
		{
			linkedlist = collectMatches(s, j, k, l, flag, new StringPacker[]
					{ StructureData.captions });
		}
		else if (i == 2)
		{
			linkedlist = collectMatches(s, j, k, l, flag, new StringPacker[]
					{ StructureData.groups });
		}
		else if (i == 3) {
			linkedlist = collectMatches(s, j, k, l, flag, new StringPacker[]
					{ StructureData.names });
		} else {
			throw new IllegalArgumentException();
		}
		return linkedlist;
	}

	private static LinkedList<Integer> collectMatches(String s, int i, int j, int k, boolean flag, StringPacker[] packers)
	{
		int levelRange[] = rangeBounds(j);
		LinkedList linkedlist = new LinkedList();
		// Each id from 0 up to getEntryCount is added at most once here, at the first packer whose
		// lowercased row contains the query; the labeled continue then moves to the next id.
		nextStructure: for (int l = 0; l < StructureData.getEntryCount(); l++) {
			int sizeRange[] = rangeBoundsWide(k);
			if ((matchesTier(l, i)) && (inRange(l, levelRange[0], levelRange[1])) && (inRanges(l, sizeRange[0], sizeRange[1], sizeRange[2], sizeRange[3])))
			{
				if (!flag) {
					StringPacker packerArray[] = packers;
					int i1 = packerArray.length;
					for (int j1 = 0; j1 < i1; j1++) {
						StringPacker stringpacker = packerArray[j1];
						if (!stringpacker.getRow(l).toLowerCase().contains(s)) {
							continue;
						}
						linkedlist.add(Integer.valueOf(l));
						continue nextStructure;
					}

				} else {
					linkedlist.add(Integer.valueOf(l));
				}
			}
		}
		return linkedlist;
	}

	private static List<Integer> listAll(String s, int i, boolean flag)
	{
		// Types 1 and 2 list no creators. Otherwise ids run from 0 to getLangCount and are kept
		// when the lowercased key contains the query, or all of them in showAll mode.
		if ((i == 1) || (i == 2)) {
			return new LinkedList();
		}
		if (flag)
		{
			ArrayList arraylist = new ArrayList();

			for (int j = 0; j < StructureData.getLangCount(); j++) {
				arraylist.add(Integer.valueOf(j));
			}

			return arraylist;
		}
		LinkedList linkedlist = new LinkedList();
		for (int k = 0; k < StructureData.getLangCount(); k++) {
			if (!StructureData.getKey(k).toLowerCase().contains(s))
			{
				continue;
			}
			linkedlist.add(Integer.valueOf(k));
		}

		return linkedlist;
	}

	private static LinkedList<Integer> filterByRange(List<Integer> list, int i, int j, int k)
	{
		int levelRange[] = rangeBounds(j);
		LinkedList linkedlist = new LinkedList();

		int[] sizeRange = rangeBoundsWide(k);
		for (Integer integer : list) {
			// Child parts are parsed as entry ids and pass through the same tier, block and size
			// filters as collectMatches.
			String[] parts = StructureData.getChildParts(integer.intValue());
			for (String string1 : parts) {
				int l = Integer.parseInt(string1);

				if ((!matchesTier(l, i)) || (!inRange(l, levelRange[0], levelRange[1])) || (!inRanges(l, sizeRange[0], sizeRange[1], sizeRange[2], sizeRange[3])))
				{
					continue;
				}
				linkedlist.add(Integer.valueOf(Integer.parseInt(string1)));
			}
		}
		return linkedlist;
	}

	// interleaves both lists in proportion to their sizes
	private static void mergeLists(List<Integer> first, List<Integer> second)
	{
		// maxId sets the packed width, which is the length of its binary string; for example,
		// maxId 5 gives "101", 3 bits, and maxId 0 still gives 1 bit.
		int total = first.size() + second.size();
		int maxId = 0;
		for (Integer id : first) {
			if (id.intValue() <= maxId) {
				continue;
			}

			maxId = id.intValue();
		}
		for (Integer id : second) {
			if (id.intValue() <= maxId) {
				continue;
			}
			maxId = id.intValue();
		}
		BitPacker ids = new BitPacker(total, Integer.toBinaryString(maxId).length());
		// The flag for each slot is 0 for an id taken from first and 1 for one taken from second.
		BitPacker flags = new BitPacker(total, 1);
		double firstShare = (double) first.size() / total;
		double secondShare = (double) second.size() / total;
		int firstIndex = 0;
		int secondIndex = 0;
		int k = 0;
		for (int step = 1; k < total; step++) {
			// Takes from second when first is further ahead of its share. For example, sizes 3 and
			// 1 give shares 0.75 and 0.25, and steps 1 to 4 pick first, first, first (0.75 is not
			// below 0.75), then second. An empty list has share 0, so the other list is always
			// taken.
			if ((step - firstIndex) * firstShare < (step - secondIndex) * secondShare) {
				ids.set(k, second.get(secondIndex).intValue());
				flags.set(k, 1);
				secondIndex++;
				k++;
			} else {
				ids.set(k, first.get(firstIndex).intValue());
				flags.set(k, 0);
				firstIndex++;
				k++;
			}
		}

		MainFrame.setStats(ids, flags);
	}

	private static boolean matchesTier(int id, int tier)
	{
		// Tier 0 accepts every id; otherwise tier minus 1 must equal attribute 6, so tier 1
		// matches attribute 0.
		return (tier == 0) || (tier - 1 == StructureData.getAttribute(6, id));
	}

	private static boolean inRange(int id, int lower, int upper)
	{
		// The full band passes without reading the row. Otherwise the id passes if the first field
		// of any part of its body row lies in [lower, upper).
		if ((lower == blockThresholds[0]) && (upper == blockThresholds[(blockThresholds.length - 1)])) {
			return true;
		}
		String s = StructureData.bodies.getRow(id);
		String[] parts = s.split("\ufffc");
		for (String string : parts) {
			if ((lower <= Integer.parseInt(string.split("\ufffb")[0])) && (Integer.parseInt(string.split("\ufffb")[0]) < upper))
			{
				return true;
			}
		}
		return false;
	}

	private static boolean inRanges(int id, int lowerArea, int upperArea, int lowerSide, int upperSide)
	{
		if ((lowerArea == areaThresholds[0]) && (upperArea == areaThresholds[(areaThresholds.length - 1)]) && (lowerSide == sideThresholds[0]) && (upperSide == sideThresholds[(sideThresholds.length - 1)]))
		{
			return true;
		}
		String s = StructureData.bodies.getRow(id);
		String[] parts = s.split("\ufffc");
		for (String string : parts) {
			// Only the character codes at positions 0 and 2 of the second field are used.
			String extents = string.split("\ufffb")[1];
			char dx = extents.charAt(0);
			char dz = extents.charAt(2);
			// Area bounds apply to the product of the first and third character codes; side
			// bounds apply to either code alone.
			int area = dx * dz;
			if (((lowerArea <= area) && (area < upperArea)) || ((lowerSide <= dx) && (dx < upperSide)) || ((lowerSide <= dz) && (dz < upperSide))) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Indexed by the sort field, so reordering this list changes which score each choice uses.
	 */
	private static final ValueFunction[] metrics =
	{ new IdentityValueFunction(), new AverageBlockCountValueFunction(), new AverageAreaValueFunction(), new DownloadsValueFunction(), new ViewsValueFunction(), new FavouritesValueFunction(), new DiamondsValueFunction(), new CommentsValueFunction(),
			new PostedDateValueFunction(), new UpdatedDateValueFunction() };

	private static List<Integer> sortByMetric(List<Integer> list, int i, boolean flag)
	{
		// With index 0 and descending set, the list comes back unchanged, in scan order. With
		// descending unset, the ids are sorted by their own value from highest to lowest; for
		// example, [2,5,9] becomes [9,5,2].
		if (i == 0) {
			if (flag) {
				return list;
			}
			flag = true;
		}
		ArrayList arraylist = new ArrayList(list.size());
		for (Integer integer : list) {
			arraylist.add(new SortItem(integer.intValue(), metrics[i].compute(integer.intValue())));
		}

		return sortAndIds(arraylist, flag);
	}

	private static List<Integer> sortByTotal(List<Integer> list, int i, boolean flag)
	{
		if (i == 0) {
			if (flag) {
				return list;
			}
			flag = true;
		}
		ArrayList arraylist = new ArrayList(list.size());
		for (Integer integer : list) {
			int j = 0;
			String[] parts = StructureData.getChildParts(integer.intValue());
			for (String string : parts) {
				// A creator's score is the metric summed over its children; for example, with
				// index 0, children 3 and 4 give 7.
				j += metrics[i].compute(Integer.parseInt(string));
			}

			arraylist.add(new SortItem(integer.intValue(), j));
		}

		return sortAndIds(arraylist, flag);
	}

	private static List<Integer> sortAndIds(ArrayList<SortItem> arraylist, boolean flag)
	{
		Collections.sort(arraylist, flag ? SortItem.descending() : SortItem.ascending());
		ArrayList arraylist1 = new ArrayList(arraylist.size());
		for (SortItem item : arraylist) {
			arraylist1.add(Integer.valueOf(item.getId()));
		}
		return arraylist1;
	}

	private static int[] rangeBounds(int i)
	{
		// For example, index 2 gives [1000, 10000), and index 0 gives [0, Integer.MAX_VALUE).
		if (i == 0) {
			return new int[]
					{ blockThresholds[0], blockThresholds[(blockThresholds.length - 1)] };
		}
		return new int[]
				{ blockThresholds[(i - 1)], blockThresholds[i] };
	}

	private static int[] rangeBoundsWide(int i)
	{
		// Sets four bounds at once; for example, index 3 gives area [750, 2500) and side [37, 67).
		if (i == 0) {
			return new int[]
					{ areaThresholds[0], areaThresholds[(areaThresholds.length - 1)], sideThresholds[0], sideThresholds[(sideThresholds.length - 1)] };
		}
		return new int[]
				{ areaThresholds[(i - 1)], areaThresholds[i], sideThresholds[(i - 1)], sideThresholds[i] };
	}
}

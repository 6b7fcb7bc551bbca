/*
 * Runs a structure search from the UI fields and sends the result to MainFrame as one mixed list.
 * A [creator] prefix expands matching key entries into their child structures, and [tag] matches
 * group text only. Any other query matches caption, group or name text plus key entries.
 * Candidates pass level, count and size filters from the threshold tables, then both lists are
 * ranked by a chosen Scorer and merged in proportion to their sizes.
 */
package de.dravonor.ism;

import app.bits.BitPacker;
import app.bits.StringPacker;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import app.swing2.BooleanGroup;
import app.swing2.IndexGroup;
import ui3.ViewConstants;
import ui3.PageResources;
import ui3.MainFrame;
import ui3.SearchFilter;

public class StructureSearch implements SearchFilter, PageResources, ViewConstants
{
    /**
     * Strips a mode prefix, an optional colon and leading spaces, so [tag]: castle becomes castle,
     * then lowercases the query unless everything is shown.
     */
    public static void search(String search, final IndexGroup searchFields,
            final IndexGroup typeField, final IndexGroup limitField, final IndexGroup targetField,
            final IndexGroup orderField, final BooleanGroup descendingFlag,
            final BooleanGroup showAllFlag)
    {
        final boolean creatorMode = search.startsWith("[creator]");
        final boolean tagMode = search.startsWith("[tag]");
        if (creatorMode || tagMode) {
            if (creatorMode) {
                search = search.substring("[creator]".length());
            } else {
                search = search.substring("[tag]".length());
            }
            if (!search.isEmpty()) {
                if (search.charAt(0) == ':') {
                    search = search.substring(1);
                }
                int start;
                for (start = 0; start < search.length() &&
                        search.charAt(start) == ' '; ++start) {}
                if (start > 0) {
                    search = search.substring(start);
                }
            }
        }
        // The [all] prefix is checked after any mode prefix is stripped, so [creator][all] also
        // shows everything.
        final boolean showAll = showAllFlag.isSelected() || search.startsWith("[all]");
        String scope;
        // A null scope is never read, because every matcher skips the text test when show is true.
        if (showAll) {
            scope = null;
        } else {
            scope = search.toLowerCase();
        }
        List<Integer> nearby;
        List<Integer> all;
        // Type 3 is passed so collectByName does not return early; the structures under the
        // matched key entries form the main list.
        if (creatorMode) {
            final int target = typeField.getIndex();
            nearby = collectByName(scope, 3, showAll);
            all = filterByRange(nearby, target, limitField.getIndex(), targetField.getIndex());
            // The key entries themselves stay in the result only when the type field is 0 or 3.
            if (target != 3 && target != 0) {
                nearby = new LinkedList<>();
            }
        } else if (tagMode) {
            all = matchIdsByField(scope, typeField.getIndex(), limitField.getIndex(),
                    targetField.getIndex(), showAll, StructureData.groups);
            nearby = new LinkedList<>();
        } else {
            all = matchIds(scope, searchFields.getIndex(), typeField.getIndex(),
                    limitField.getIndex(), targetField.getIndex(), showAll);
            nearby = collectByName(scope, typeField.getIndex(), showAll);
        }
        // Structures go first in the merge and key entries second; both use the same order field
        // and direction.
        interleave(rankByScore(all, orderField.getIndex(), descendingFlag.isSelected()),
                rankByTotal(nearby, orderField.getIndex(), descendingFlag.isSelected()));
    }

    /**
     * Field selector: 0 searches captions, groups and names, 1 captions, 2 groups, 3 names, and
     * any other value throws IllegalArgumentException. Type 3 yields no structures here.
     */
    private static List<Integer> matchIds(final String search, final int fields, final int target,
            final int limit, final int order, final boolean show)
    {
        if (target == 3) {
            return new LinkedList<>();
        }
        LinkedList<Integer> all;
        if (fields == 0) {
            all = matchIdsByField(search, target, limit, order, show, StructureData.captions,
                    StructureData.groups, StructureData.names);
        } else if (fields == 1) {
            all = matchIdsByField(search, target, limit, order, show, StructureData.captions);
        } else if (fields == 2) {
            all = matchIdsByField(search, target, limit, order, show, StructureData.groups);
        } else {
            if (fields != 3) {
                throw new IllegalArgumentException();
            }
            all = matchIdsByField(search, target, limit, order, show, StructureData.names);
        }
        return all;
    }

    private static LinkedList<Integer> matchIdsByField(final String search, final int target,
            final int limit, final int order, final boolean show,
            final StringPacker... arrayStrings)
    {
        final int[] limitBounds = levelBounds(limit);
        final LinkedList<Integer> list = new LinkedList<>();
        int id = 0;
        // Ids are scanned from 0 upwards, so the result is in ascending id order.
        while (id < StructureData.getEntryCount()) {
            final int[] smallMidBig = levelBoundsFull(order);
            if (matchesLevel(id, target) && inRange(id, limitBounds[0], limitBounds[1]) &&
                    inBounds(id, smallMidBig[0], smallMidBig[1], smallMidBig[2], smallMidBig[3])) {
                // The query is already lowercase, so lowercasing the row makes contains
                // case-insensitive; the break adds an id once even when several columns match.
                if (!show) {
                    for (final StringPacker arrayString : arrayStrings) {
                        if (arrayString.getRow(id).toLowerCase().contains(search)) {
                            list.add(id);
                            break;
                        }
                    }
                } else {
                    list.add(id);
                }
            }
            ++id;
        }
        return list;
    }

    /**
     * Returns indexes of key entries whose lowercased key contains the query, or every index when
     * show is set; types 1 and 2 give an empty list.
     */
    private static List<Integer> collectByName(final String search, final int target,
            final boolean show)
    {
        if (target == 1 || target == 2) {
            return new LinkedList<>();
        }
        if (show) {
            final List<Integer> all = new ArrayList<>();
            for (int l = 0; l < StructureData.getLangCount(); ++l) {
                all.add(l);
            }
            return all;
        }
        final LinkedList<Integer> matching = new LinkedList<>();
        for (int l = 0; l < StructureData.getLangCount(); ++l) {
            if (StructureData.getKey(l).toLowerCase().contains(search)) {
                matching.add(l);
            }
        }
        return matching;
    }

    /**
     * Expands each key entry into its child structure ids, parsed from decimal strings, and keeps
     * those passing the same level, count and size tests as a direct search. A structure under two
     * matched entries is added twice.
     */
    private static LinkedList<Integer> filterByRange(final List<Integer> allLevel,
            final int target, final int limit, final int order)
    {
        final int[] limitBounds = levelBounds(limit);
        final LinkedList<Integer> with = new LinkedList<>();
        final int[] sMidBig = levelBoundsFull(order);
        for (final int id : allLevel) {
            final String[] parts = StructureData.getChildParts(id);
            for (final String part : parts) {
                final int structureId = Integer.parseInt(part);
                if (matchesLevel(structureId, target) &&
                        inRange(structureId, limitBounds[0], limitBounds[1]) &&
                        inBounds(structureId, sMidBig[0], sMidBig[1], sMidBig[2], sMidBig[3])) {
                    with.add(Integer.parseInt(part));
                }
            }
        }
        return with;
    }

    /**
     * Merges the two ranked lists so each keeps its own order and appears in proportion to its
     * size, recording which list each slot came from.
     */
    private static void interleave(final List<Integer> first, final List<Integer> second)
    {
        final int total = first.size() + second.size();
        int maxId = 0;
        for (final int i : first) {
            if (i > maxId) {
                maxId = i;
            }
        }
        for (final int i : second) {
            if (i > maxId) {
                maxId = i;
            }
        }
        // Id width is the bit length of the largest id: 5 (binary 101) gives 3 bits, and 0 gives
        // 1.
        final BitPacker ids = new BitPacker(total, Integer.toBinaryString(maxId).length());
        final BitPacker flags = new BitPacker(total, 1);
        // With both lists empty the shares are NaN, but total is 0 so the loop never runs.
        final double firstShare = first.size() / (double) total;
        final double secondShare = second.size() / (double) total;
        int firstIndex = 0;
        int secondIndex = 0;
        int k = 0;
        int step = 0;
        while (k < total) {
            ++step;
            // Takes from the second list when the first list's weighted lag is smaller; ties go to
            // the first. With two first and one second ids, step 1 compares 0.67 with 0.33 and
            // takes first, step 2 ties at 0.67 and takes first, step 3 compares 0.67 with 1.0 and
            // takes second.
            if ((step - firstIndex) * firstShare < (step - secondIndex) * secondShare) {
                ids.set(k, second.get(secondIndex));
                // Flag 1 marks an id from the second list, flag 0 one from the first.
                flags.set(k, 1);
                ++secondIndex;
            } else {
                ids.set(k, first.get(firstIndex));
                flags.set(k, 0);
                ++firstIndex;
            }
            ++k;
        }
        MainFrame.setStats(ids, flags);
    }

    private static boolean matchesLevel(final int id, final int level)
    {
        // Level 0 accepts every id; level n accepts ids whose attribute 6 equals n - 1.
        return level == 0 || level - 1 == StructureData.getAttribute(6, id);
    }

    /**
     * True when any body segment's first field, parsed as an integer, lies in [lowerBound,
     * upperBound); limit 2 gives [1000, 10000), so 1000 passes and 10000 does not. The full band
     * accepts every id without reading its row.
     */
    private static boolean inRange(final int id, final int lowerBound, final int upperBound)
    {
        if (lowerBound == StructureSearch.COUNT_THRESHOLDS[0] &&
                upperBound == StructureSearch.COUNT_THRESHOLDS[
                        StructureSearch.COUNT_THRESHOLDS.length - 1]) {
            return true;
        }
        // The row splits on one separator into segments and each segment on another into fields;
        // the first field is compared with the count band, and the second holds the dimensions.
        for (final String segment : StructureData.bodies.getRow(id).split("\ufffc")) {
            final String sizeField = segment.split("\ufffb")[0];
            final int value = Integer.parseInt(sizeField);
            if (lowerBound <= value && value < upperBound) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when any segment's area or either side falls in its band; the full bands accept every
     * id unread.
     */
    private static boolean inBounds(final int id, final int lowerArea, final int upperArea,
            final int lowerSide, final int upperSide)
    {
        if (lowerArea == StructureSearch.AREA_THRESHOLDS[0] &&
                upperArea == StructureSearch.AREA_THRESHOLDS[
                        StructureSearch.AREA_THRESHOLDS.length - 1] &&
                lowerSide == StructureSearch.SIDE_THRESHOLDS[0] &&
                upperSide == StructureSearch.SIDE_THRESHOLDS[
                        StructureSearch.SIDE_THRESHOLDS.length - 1]) {
            return true;
        }
        for (final String segment : StructureData.bodies.getRow(id).split("\ufffc")) {
            final String dimField = segment.split("\ufffb")[1];
            final char dx = dimField.charAt(0);
            final char dz = dimField.charAt(2);
            // The characters at positions 0 and 2 serve as numbers. With order 1, area [0, 100)
            // and side [0, 13), a 10 by 12 segment has area 120 but side 10, so it matches.
            final int area = dx * dz;
            // A segment matches when its area is in the area band or either extent is in the
            // side band.
            if ((lowerArea <= area && area < upperArea) ||
                    (lowerSide <= dx && dx < upperSide) ||
                    (lowerSide <= dz && dz < upperSide)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Indexed by the order field, so valid values are 0 to 9; indices 3 to 7 read StructureData
     * attributes 0 to 4.
     */
    private static final Scorer[] scorers = {
            new IdentityScorer(),          // 0 - sort by ID
            new AverageBlockCountScorer(), // 1 - average count
            new AverageAreaScorer(),       // 2 - average area
            new DownloadsScorer(),         // 3
            new ViewsScorer(),             // 4
            new FavouritesScorer(),        // 5
            new DiamondsScorer(),          // 6
            new CommentsScorer(),          // 7
            new UpdatedDateScorer(),       // 8 - sort by the digits after the first 6
            new PostedDateScorer(),        // 9 - sort by 6-digit prefix
    };

    /**
     * Scores each structure id with the chosen scorer and sorts. For mode 0 the direction is
     * inverted: a set descending flag returns the list unchanged, while a cleared flag sorts by id
     * descending.
     */
    private static List<Integer> rankByScore(final List<Integer> unsorted, final int scoreMode,
            final boolean descending)
    {
        boolean flag = descending;
        if (scoreMode == 0) {
            if (flag) {
                return unsorted;
            }
            flag = true;
        }
        final ArrayList<ScoredEntry> entries = new ArrayList<>(unsorted.size());
        for (final int id : unsorted) {
            entries.add(new ScoredEntry(id, scorers[scoreMode].score(id)));
        }
        return sortRecords(entries, flag);
    }

    /**
     * Ranks key entries by the sum of the chosen score over their child structures, so children
     * scoring 10 and 5 give 15; mode 0 is handled as in rankByScore.
     */
    private static List<Integer> rankByTotal(final List<Integer> unsorted, final int scoreMode,
            final boolean descending)
    {
        boolean flag = descending;
        if (scoreMode == 0) {
            if (flag) {
                return unsorted;
            }
            flag = true;
        }
        final ArrayList<ScoredEntry> entries = new ArrayList<>(unsorted.size());
        for (final int id : unsorted) {
            final String[] parts = StructureData.getChildParts(id);
            int sum = 0;
            for (final String part : parts) {
                sum += scorers[scoreMode].score(Integer.parseInt(part));
            }
            entries.add(new ScoredEntry(id, sum));
        }
        return sortRecords(entries, flag);
    }

    /**
     * Collections.sort is stable, so equal scores keep their incoming order; only the ids are
     * returned.
     */
    private static List<Integer> sortRecords(final ArrayList<ScoredEntry> entries,
            final boolean descending)
    {
        Collections.sort(entries,
                descending ? ScoredEntry.descendingOrder() : ScoredEntry.ascendingOrder());
        final ArrayList<Integer> sorted = new ArrayList<>(entries.size());
        for (final ScoredEntry record : entries) {
            sorted.add(record.getId());
        }
        return sorted;
    }

    /**
     * Limit 0 spans the whole count table; limit k takes edges k - 1 and k, so limit 3 gives 10000
     * and 100000. Valid limits are 0 to 6.
     */
    private static int[] levelBounds(final int limit)
    {
        if (limit == 0) {
            return new int[]{ StructureSearch.COUNT_THRESHOLDS[0],
                    StructureSearch.COUNT_THRESHOLDS[StructureSearch.COUNT_THRESHOLDS.length - 1] };
        }
        return new int[]{ StructureSearch.COUNT_THRESHOLDS[limit - 1],
                StructureSearch.COUNT_THRESHOLDS[limit] };
    }

    /**
     * Order 0 gives the full area and side bands; order k gives band k of each table, so order 2
     * gives area 100 to 750 and side 13 to 37.
     */
    private static int[] levelBoundsFull(final int order)
    {
        if (order == 0) {
            return new int[]{ StructureSearch.AREA_THRESHOLDS[0],
                    StructureSearch.AREA_THRESHOLDS[StructureSearch.AREA_THRESHOLDS.length - 1],
                    StructureSearch.SIDE_THRESHOLDS[0],
                    StructureSearch.SIDE_THRESHOLDS[
                            StructureSearch.SIDE_THRESHOLDS.length - 1] };
        }
        return new int[]{ StructureSearch.AREA_THRESHOLDS[order - 1],
                StructureSearch.AREA_THRESHOLDS[order],
                StructureSearch.SIDE_THRESHOLDS[order - 1],
                StructureSearch.SIDE_THRESHOLDS[order] };
    }

    /**
     * Each table has seven edges forming six bands, matched half-open by inRange and inBounds.
     */
    private static final int[] COUNT_THRESHOLDS = { 0, 1000, 10000, 100000, 1000000, 10000000,
            Integer.MAX_VALUE };
    private static final int[] AREA_THRESHOLDS  = { 0, 100, 750, 2500, 10000, 100000,
            Integer.MAX_VALUE };
    private static final int[] SIDE_THRESHOLDS  = { 0, 13, 37, 67, 134, 424, Integer.MAX_VALUE };
}

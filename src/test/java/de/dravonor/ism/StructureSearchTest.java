/*
 * Drives StructureSearch and SearchEngine over the shipped catalogue of eight structures and three
 * creators, then reads the result back from the two BitPacker fields that MainFrame.setStats
 * fills. Each result entry becomes "s" or "c" plus an id, so whole orderings can be compared as
 * lists. The helpers take filter indexes as plain ints and wrap each one in an IndexGroup or
 * BooleanGroup, in the argument order the search methods expect. One test swaps
 * StructureData.tooltips and restores it afterwards.
 */
package de.dravonor.ism;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import app.bits.BitPacker;
import app.bits.StringPacker;
import app.search.SearchEngine;
import app.swing2.BooleanGroup;
import app.swing2.IndexGroup;
import ui3.MainFrame;

/**
 * Runs StructureSearch over the shipped catalogue and reads what it hands to MainFrame.setStats.
 */
public class StructureSearchTest {
    
    /**
     * The searches read StructureData's static tables, which these two loads fill once for all
     * tests.
     */
    @BeforeClass
    public static void load() {
        StructureData.loadLang();
        StructureData.loadStrings();
    }
    
    /**
     * Searches with the filter indexes in MainFrame's order and returns the result: "s" and a
     * structure id, or "c" and a creator id.
     */
    private static List<String> search(String query, int fields, int type, int blocks, int area, int sort,
            boolean descending) throws Exception {
        // The field filter, type, block band, area band and sort index each go in their own
        // IndexGroup; the last BooleanGroup, show-all, stays off.
        StructureSearch.search(query, new IndexGroup(fields), new IndexGroup(type), new IndexGroup(blocks),
                new IndexGroup(area), new IndexGroup(sort), new BooleanGroup(descending), new BooleanGroup(false));
        return result();
    }
    
    /**
     * Searches all structures and creators, or with the show-all box ticked, by either search;
     * ascending, which ranks by id from the highest.
     */
    private static List<String> search(boolean engine, String query, boolean showAll) throws Exception {
        // Both branches get identical groups, so the two searches' results can be compared
        // directly.
        if (engine) {
            SearchEngine.search(query, new IndexGroup(0), new IndexGroup(0), new IndexGroup(0), new IndexGroup(0),
                    new IndexGroup(0), new BooleanGroup(false), new BooleanGroup(showAll));
        } else {
            StructureSearch.search(query, new IndexGroup(0), new IndexGroup(0), new IndexGroup(0), new IndexGroup(0),
                    new IndexGroup(0), new BooleanGroup(false), new BooleanGroup(showAll));
        }
        return result();
    }
    
    private static List<String> result() throws Exception {
        // MainFrame keeps what setStats got in private fields
        BitPacker ids = stats("statsSource");
        BitPacker flags = stats("statsTarget");
        List<String> result = new ArrayList<>();
        for (int i = 0; i < ids.getCount(); i++) {
            result.add((flags.get(i) == 1 ? "c" : "s") + ids.get(i));
        }
        return result;
    }
    
    private static BitPacker stats(String name) throws Exception {
        // setAccessible opens the private field, and get(null) works because the field is static.
        Field field = MainFrame.class.getDeclaredField(name);
        field.setAccessible(true);
        return (BitPacker) field.get(null);
    }
    
    private static List<String> all(int type, int blocks, int area, int sort, boolean descending) throws Exception {
        // The query "[all]" matches everything, so only the filters and the sort decide the
        // result.
        return search("[all]", 0, type, blocks, area, sort, descending);
    }
    
    /**
     * Keeps entries with the given prefix in their original order, so structure order can be
     * checked apart from the interleaved creators.
     */
    private static List<String> only(String kind, List<String> result) {
        List<String> kept = new ArrayList<>();
        for (String entry : result) {
            if (entry.startsWith(kind)) {
                kept.add(entry);
            }
        }
        return kept;
    }
    
    @Test
    public void wordOfOneTitleFindsThatStructureFirst() throws Exception {
        assertEquals("s2", search("LightHouse", 0, 0, 0, 0, 0, true).get(0));
    }
    
    @Test
    public void creatorsAreInterleavedWithStructures() throws Exception {
        // With no filter and sort 0 descending, structures come in id order, and the three
        // creators sit between them at fixed places.
        assertEquals(Arrays.asList("s0", "s1", "c0", "s2", "s3", "s4", "c1", "s5", "s6", "s7", "c2"), all(0, 0, 0, 0, true));
    }
    
    @Test
    public void filtersKeepWhatTheirNamesSay() throws Exception {
        // "gate": title of 6, tag of 0, url of 3 and 6
        assertEquals(Arrays.asList("s0", "s3", "s6"), only("s", search("gate", 0, 0, 0, 0, 0, true)));
        // Read against the comment above: field index 1 keeps title matches, 2 keeps tag matches
        // and 3 keeps url matches.
        assertEquals(Arrays.asList("s6"), search("gate", 1, 0, 0, 0, 0, true));
        assertEquals(Arrays.asList("s0"), search("gate", 2, 0, 0, 0, 0, true));
        assertEquals(Arrays.asList("s3", "s6"), search("gate", 3, 0, 0, 0, 0, true));
        // type: single structures, structures of several parts, creators
        assertEquals(Arrays.asList("s1", "s2", "s3", "s5", "s6", "s7"), all(1, 0, 0, 0, true));
        // Types 1 and 2 drop every creator; type 3 keeps only creators.
        assertEquals(Arrays.asList("s0", "s4"), all(2, 0, 0, 0, true));
        assertEquals(Arrays.asList("c0", "c1", "c2"), all(3, 0, 0, 0, true));
        // block count 1000 to 10000, and below 1000: one part in the band is enough (s4: 3000, 900)
        assertEquals(Arrays.asList("s2", "s4", "s6", "s7"), only("s", all(0, 2, 0, 0, true)));
        // Band 1 is below 1000; s4 passes through its 900-block part even though its other part
        // has 3000.
        assertEquals(Arrays.asList("s1", "s4"), only("s", all(0, 1, 0, 0, true)));
        // area below 100 or an extent below 13; area 10000 to 100000 or an extent of 134 to 424
        assertEquals(Arrays.asList("s0", "s1", "s2", "s4"), only("s", all(0, 0, 1, 0, true)));
        assertEquals(Arrays.asList("s5"), only("s", all(0, 0, 5, 0, true)));
    }
    
    @Test
    public void sortsOrderAsTheirNamesSayBothWays() throws Exception {
        // Expected structure order for each sort index 0 to 9, descending; the loop also checks
        // the exact reverse for ascending, so each sort must give a full order.
        String[] descending = {
            "s0 s1 s2 s3 s4 s5 s6 s7", // rank
            "s5 s0 s3 s2 s6 s7 s4 s1", // average block count
            "s5 s0 s3 s7 s6 s4 s2 s1", // average area
            "s0 s5 s3 s4 s7 s1 s2 s6", // downloads
            "s1 s0 s7 s5 s2 s3 s6 s4", // views
            "s0 s5 s3 s4 s7 s2 s1 s6", // favourites
            "s5 s0 s3 s4 s2 s7 s1 s6", // diamonds
            "s0 s4 s5 s3 s2 s7 s1 s6", // comments
            "s0 s5 s2 s7 s4 s1 s6 s3", // updated
            "s5 s7 s0 s4 s1 s2 s6 s3", // posted
        };
        for (int sort = 0; sort < descending.length; sort++) {
            List<String> expected = Arrays.asList(descending[sort].split(" "));
            assertEquals("sort " + sort, expected, only("s", all(0, 0, 0, sort, true)));
            // reverse works in place on the fixed-size list from Arrays.asList, which allows
            // element swaps.
            Collections.reverse(expected);
            assertEquals("sort " + sort, expected, only("s", all(0, 0, 0, sort, false)));
        }
        // a creator counts the downloads of all its structures: 8800, 6800, 2900
        assertEquals(Arrays.asList("c1", "c0", "c2"), only("c", all(0, 0, 0, 3, true)));
    }
    
    @Test
    public void creatorQueryFindsTheCreatorAndItsStructures() throws Exception {
        // Both forms of the prefix, with a colon or with a space, find the creator; its structures
        // come first, then its own entry.
        assertEquals(Arrays.asList("s0", "s3", "s6", "c1"), search("[creator]: castleking", 0, 0, 0, 0, 0, true));
        assertEquals(Arrays.asList("s2", "s4", "c2"), search("[creator] Nora", 0, 0, 0, 0, 0, true));
    }
    
    @Test
    public void tagQueryReadsTheTagsOnly() throws Exception {
        // The tag filter drops the title match on 6 and the url matches on 3 and 6, leaving s0.
        assertEquals(Arrays.asList("s0"), search("[tag]gate", 0, 0, 0, 0, 0, true));
        // with show-all ticked every structure is listed, and no creator
        assertEquals(only("s", all(0, 0, 0, 0, false)), search(false, "[tag]gate", true));
    }
    
    @Test
    public void searchEngineReadsCreatorAndTagQueriesAlike() throws Exception {
        // Each query is run with show-all off and on, and both searches must give the same list.
        for (String query : new String[] { "[creator]: castleking", "[creator] Nora", "[tag]gate" }) {
            for (boolean showAll : new boolean[] { false, true }) {
                assertEquals(query, search(false, query, showAll), search(true, query, showAll));
            }
        }
        // Here the structures run from the highest id down, while the creator entry stays last.
        assertEquals(Arrays.asList("s6", "s3", "s0", "c1"), search(true, "[creator]: castleking", false));
    }
    
    @Test
    public void creatorWithoutStructuresIsListedAlone() throws Exception {
        // The shipped table is kept so the finally block can restore it; the other tests share
        // this static field.
        StringPacker shipped = StructureData.tooltips;
        String[] rows = new String[StructureData.getLangCount()];
        for (int i = 0; i < rows.length; i++) {
            // Row 2 of tooltips holds creator 2's structure ids, so emptying it leaves that
            // creator with none.
            rows[i] = i == 2 ? "" : shipped.getRow(i);
        }
        StructureData.tooltips = new StringPacker(rows);
        try {
            for (boolean engine : new boolean[] { false, true }) {
                assertEquals(Arrays.asList("c2"), search(engine, "[creator] Nora", false));
            }
        } finally {
            StructureData.tooltips = shipped;
        }
    }
}

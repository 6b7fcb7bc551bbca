/*
 * Loads two packed string resources into static tables at startup and answers lookups on them.
 * main initialises the config, runs loadLang and then loadStrings, loads favorites and projects,
 * and opens the main frame when the "openWin" setting is "start". Both loaders share one layout:
 * header chars, a FIELD_SEP check, a block of sections up to END_MARK that seeds the packers, then
 * one END_MARK-terminated row per entry with FIELD_SEP between fields. The order of the loaders
 * matters, since loadStrings clears the indexes of the tables loadLang builds and both write
 * version.
 */
package de.dravonor.ism;

import java.io.IOException;

import app.bits.BitPacker;
import app.bits.StringPacker;
import app.misc.ByteReader;
import app.mod.ConfigHolder;
import app.mod.ModConstants;
import app.schematic.Favorites;
import app.schematic.ProjectStore;
import settings.Settings;
import ui3.ViewConstants;
import ui3.MainFrame;

public class StructureData implements ViewConstants, ModConstants {
    
    /**
     * Removed by normalizeKey after spaces have become underscores.
     */
    private static final String[] stripChars = { "/", "[", "]" };
    
    private static final char END_MARK   = '\uFFFF';
    private static final char FIELD_SEP  = '\uFFFE';
    private static final char RECORD_SEP = '\uFFFD';
    private static final char SUB_SEP    = '\uFFFC';
    
    public static StringPacker titles;
    public static StringPacker texts;
    public static StringPacker tooltips;
    public static StringPacker keys;
    public static StringPacker captions;
    public static StringPacker hints;
    public static StringPacker bodies;
    public static StringPacker groups;
    public static StringPacker partList;
    public static StringPacker notes;
    public static StringPacker names;
    
    /**
     * Indexed 0 to 6 by sumAttribute and getAttribute; only loadStrings fills them.
     */
    private static BitPacker[] attributes = new BitPacker[7];
    
    public static BitPacker titleCodes;
    public static BitPacker tipCodes;
    
    /**
     * Row counts of the strings and language files; the lookup loops are bounded by them.
     */
    private static int entryCount;
    private static int langCount;
    private static int version;
    
    @SuppressWarnings("nls")
    public static void main(String[] args) {
        ConfigHolder.init();
        
        try {
            // keeps the IOException handler compilable
            if (false) {
                throw (IOException) null;
            }
            loadLang();
            loadStrings();
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        Favorites.load();
        ProjectStore.load();
        
        if (Settings.getString("openWin").equals("start")) {
            MainFrame.showFrame();
        }
    }
    
    public static void loadLang() {
        ByteReader reader = new ByteReader(StructureData.class.getResourceAsStream("/assets/ism/lang/cres.strexplorer"));
        
        // The first header char is read and dropped; then come the version, the row count and the
        // two values passed to the code packers.
        reader.read();
        version = reader.read();
        langCount = reader.read();
        
        char titleBits = reader.read();
        char tipBits = reader.read();
        
        if (reader.read() != FIELD_SEP) {
            throw new IllegalArgumentException();
        }
        
        StringBuilder builder = new StringBuilder();
        
        char ch;
        while ((ch = reader.read()) != END_MARK) {
            builder.append(ch);
        }
        
        // String.split drops trailing empty strings, so an empty last section also fails the count
        // check.
        String[] sections = builder.toString().split(String.valueOf(RECORD_SEP));
        
        if (sections.length != 4) {
            throw new IllegalArgumentException();
        }
        
        titles = new StringPacker(sections[0].toCharArray(), langCount);
        texts = new StringPacker(sections[1].toCharArray(), langCount);
        tooltips = new StringPacker(sections[2].toCharArray(), langCount);
        keys = new StringPacker(sections[3].toCharArray(), langCount);
        
        titleCodes = new BitPacker(langCount, titleBits);
        tipCodes = new BitPacker(langCount, tipBits);
        
        // Rows are read in file order, row i going to index i of every packer.
        for (int row = 0; row < langCount; row++) {
            StringBuilder line = new StringBuilder();
            
            char rowChar;
            while ((rowChar = reader.read()) != END_MARK) {
                line.append(rowChar);
            }
            
            loadLangRow(row, line.toString());
        }
    }
    
    private static void loadLangRow(int row, String line) {
        // Fields 4 and 5 must be present and nonempty: only their first char is stored, as its
        // numeric value.
        String[] fields = line.split(String.valueOf(FIELD_SEP));
        
        titles.putRow(row, fields[0]);
        texts.putRow(row, fields[1]);
        tooltips.putRow(row, fields[2]);
        keys.putRow(row, fields[3]);
        
        titleCodes.set(row, fields[4].charAt(0));
        tipCodes.set(row, fields[5].charAt(0));
    }
    
    public static void loadStrings() {
        ByteReader reader = new ByteReader(StructureData.class.getResourceAsStream("/assets/ism/lang/strs.strexplorer"));
        
        // As in loadLang the first char is dropped, and version is overwritten with this file's
        // value.
        reader.read();
        version = reader.read();
        entryCount = reader.read();
        
        // The six header values are read in the order of attribute slots 4, 5, 3, 0, 2, 1; slot 6
        // gets 1 below.
        char attr4Bits = reader.read();
        char attr5Bits = reader.read();
        char attr3Bits = reader.read();
        char attr0Bits = reader.read();
        char attr2Bits = reader.read();
        char attr1Bits = reader.read();
        
        if (reader.read() != FIELD_SEP) {
            throw new IllegalArgumentException();
        }
        
        StringBuilder builder = new StringBuilder();
        
        char ch;
        while ((ch = reader.read()) != END_MARK) {
            builder.append(ch);
        }
        
        String[] sections = builder.toString().split(String.valueOf(RECORD_SEP));
        
        if (sections.length != 7) {
            throw new IllegalArgumentException();
        }
        
        captions = new StringPacker(sections[0].toCharArray(), entryCount);
        hints = new StringPacker(sections[1].toCharArray(), entryCount);
        bodies = new StringPacker(sections[2].toCharArray(), entryCount);
        groups = new StringPacker(sections[3].toCharArray(), entryCount);
        partList = new StringPacker(sections[4].toCharArray(), entryCount);
        notes = new StringPacker(sections[5].toCharArray(), entryCount);
        names = new StringPacker(sections[6].toCharArray(), entryCount);
        
        attributes[4] = new BitPacker(entryCount, attr4Bits);
        attributes[5] = new BitPacker(entryCount, attr5Bits);
        attributes[3] = new BitPacker(entryCount, attr3Bits);
        attributes[0] = new BitPacker(entryCount, attr0Bits);
        attributes[2] = new BitPacker(entryCount, attr2Bits);
        attributes[1] = new BitPacker(entryCount, attr1Bits);
        attributes[6] = new BitPacker(entryCount, 1);
        
        for (int row = 0; row < entryCount; row++) {
            StringBuilder line = new StringBuilder();
            
            char rowChar;
            while ((rowChar = reader.read()) != END_MARK) {
                line.append(rowChar);
            }
            
            loadStringRow(row, line.toString());
        }
        
        // Clears the indexes of all eleven packers, including the four from loadLang, which
        // therefore must already have run.
        titles.clearIndex();
        texts.clearIndex();
        tooltips.clearIndex();
        keys.clearIndex();
        captions.clearIndex();
        hints.clearIndex();
        bodies.clearIndex();
        partList.clearIndex();
        notes.clearIndex();
        names.clearIndex();
        groups.clearIndex();
    }
    
    private static void loadStringRow(int row, String line) {
        String[] fields = line.split(String.valueOf(FIELD_SEP));
        
        captions.putRow(row, fields[0]);
        hints.putRow(row, fields[1]);
        bodies.putRow(row, fields[2]);
        groups.putRow(row, fields[3]);
        partList.putRow(row, fields[4]);
        notes.putRow(row, fields[5]);
        names.putRow(row, fields[6]);
        
        attributes[5].set(row, fields[7].charAt(0));
        // Fields 8 and 9 are decimal text parsed to ints; a non-numeric value throws
        // NumberFormatException.
        attributes[0].set(row, Integer.parseInt(fields[8]));
        attributes[1].set(row, Integer.parseInt(fields[9]));
        
        // Field 10 packs three slots: its first char goes to slot 4, the second to slot 3, the
        // third to slot 2.
        attributes[4].set(row, fields[10].charAt(0));
        attributes[3].set(row, fields[10].charAt(1));
        attributes[2].set(row, fields[10].charAt(2));
        
        boolean hasSubEntry = false;
        
        // Slot 6 flags whether the body field contains a SUB_SEP.
        String text = fields[2];
        
        for (int k = 0; k < text.length(); k++) {
            if (text.charAt(k) == SUB_SEP) {
                hasSubEntry = true;
                break;
            }
        }
        
        attributes[6].set(row, hasSubEntry ? 1 : 0);
    }
    
    public static int sumAttribute(int attr, int... values) {
        int sum = 0;
        for (int value : values) {
            // Sums slot attr over the given rows; sumAttribute(1, 2, 5) adds rows 2 and 5, and no
            // rows give 0.
            sum += attributes[attr].get(value);
        }
        return sum;
    }
    
    public static int getAttribute(int attr, int value) {
        return attributes[attr].get(value);
    }
    
    public static int getEntryCount() { return entryCount; }
    
    public static int indexOfName(String name) {
        for (int i = 0; i < entryCount; i++) {
            // Linear scan returning the first exact match, or -1.
            if (names.getRow(i).equals(name)) return i;
        }
        return -1;
    }
    
    public static int indexOfKey(String key) {
        for (int i = 0; i < langCount; i++) {
            // Only the stored key is normalized, so the argument must already be in normalized
            // form.
            if (normalizeKey(keys.getRow(i)).equals(key)) return i;
        }
        return -1;
    }
    
    /**
     * The part before the first SUB_SEP, or the whole key when there is none.
     */
    public static String getKey(int row) { return keys.getRow(row).split(String.valueOf(SUB_SEP))[0]; }
    
    public static String[] getKeyParts(int row) {
        String[] pieces = keys.getRow(row).split(String.valueOf(SUB_SEP));
        if (pieces.length == 2) {
            return pieces;
        } else {
            // Without an explicit second part, the normalized first part is used as the second;
            // "Iron Door" gives "iron_door".
            return new String[] { pieces[0], normalizeKey(pieces[0]) };
        }
    }
    
    public static String normalizeKey(String text) {
        // Trace: "A / B" becomes "a_/_b", then "a__b" after stripping, then "a_b". The final
        // replace runs once, so three underscores in a row leave two.
        String result = text.toLowerCase().replace(" ", "_");
        for (String piece : stripChars) {
            result = result.replace(piece, "");
        }
        return result.replace("__", "_");
    }
    
    /**
     * An empty row splits into one empty string, not an empty array.
     */
    public static String[] getParts(int row) { return partList.getRow(row).split(String.valueOf(SUB_SEP)); }

    /**
     * The structure ids a creator or collection row lists; none when the row is empty.
     */
    public static String[] getChildParts(int row) {
        String children = tooltips.getRow(row);
        // The check is needed because splitting an empty string yields one empty element.
        return children.isEmpty() ? new String[0] : children.split(String.valueOf(SUB_SEP));
    }
    
    public static int getVersion() { return version; }
    
    public static int getLangCount() { return langCount; }
}

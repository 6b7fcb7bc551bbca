package de.dravonor.ism;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Loads the shipped catalogue files through StructureData.
 */
public class StructureDataTest {
    
    @Test
    public void loadsTheShippedCatalogue() {
        StructureData.loadLang();
        StructureData.loadStrings();
        
        assertEquals(8, StructureData.getEntryCount());
        assertEquals(3, StructureData.getLangCount());
        
        // creator 1
        assertEquals("CastleKing", StructureData.getKey(1));
        assertArrayEquals(new String[] { "CastleKing", "castleking" }, StructureData.getKeyParts(1));
        assertEquals("0\ufffc3\ufffc6", StructureData.tooltips.getRow(1));
        assertEquals(340, StructureData.titleCodes.get(1));
        assertEquals(30, StructureData.tipCodes.get(1));
        
        // structure 4, of two parts
        assertEquals("Redstone Farm", StructureData.captions.getRow(4));
        assertEquals("Nora Redstone", StructureData.hints.getRow(4));
        assertEquals("3000\ufffb\u0014\n\u001e\ufffbFarm\ufffc900\ufffb\b\u0006\b\ufffbStorage", StructureData.bodies.getRow(4));
        assertEquals("redstone\ufffcfarm", StructureData.groups.getRow(4));
        assertEquals("redstone_farm_1.jpg\ufffbFarm\ufffcredstone_farm_2.jpg\ufffbStorage", StructureData.partList.getRow(4));
        assertEquals("170201", StructureData.notes.getRow(4));
        assertEquals("redstone-farm", StructureData.names.getRow(4));
        int[] values = new int[7];
        for (int k = 0; k < 7; k++) {
            values[k] = StructureData.getAttribute(k, 4);
        }
        assertArrayEquals(new int[] { 2100, 7000, 90, 45, 70, 2, 1 }, values);
        assertEquals(2, StructureData.indexOfKey(StructureData.normalizeKey(StructureData.hints.getRow(4))));
    }
}

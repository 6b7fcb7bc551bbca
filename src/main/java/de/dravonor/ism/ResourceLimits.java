package de.dravonor.ism;

/**
 * Bound of the catalogue ids that are packed into a BitPacker.
 */
public class ResourceLimits {
    
    /**
     * The structure count, which is above every structure id.
     */
    public static int maxCount() { return StructureData.getEntryCount(); }
}

package de.dravonor.ism;

/**
 * Scores by value 3 from StructureData for this id.
 */
final class Lookup3Scorer extends Scorer
{
    @Override
    public int score(final int id)
    {
        return StructureData.getAttribute(3, id);
    }
}

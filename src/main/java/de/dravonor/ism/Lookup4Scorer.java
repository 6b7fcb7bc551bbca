package de.dravonor.ism;

/**
 * Scores by value 4 from StructureData for this id.
 */
final class Lookup4Scorer extends Scorer
{
    @Override
    public int score(final int id)
    {
        return StructureData.getAttribute(4, id);
    }
}

package de.dravonor.ism;

/**
 * Scores by value 1 from StructureData for this id.
 */
final class Lookup1Scorer extends Scorer
{
    @Override
    public int score(final int id)
    {
        return StructureData.getAttribute(1, id);
    }
}

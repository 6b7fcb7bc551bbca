package de.dravonor.ism;

/**
 * Scores by value 2 from StructureData for this id.
 */
final class Lookup2Scorer extends Scorer
{
    @Override
    public int score(final int id)
    {
        return StructureData.getAttribute(2, id);
    }
}

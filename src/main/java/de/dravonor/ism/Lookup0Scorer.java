package de.dravonor.ism;

/**
 * Scores by value 0 from StructureData for this id.
 */
final class Lookup0Scorer extends Scorer
{
    @Override
    public int score(final int id)
    {
        return StructureData.getAttribute(0, id);
    }
}

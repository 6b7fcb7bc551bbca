package de.dravonor.ism;

/**
 * Scores by the diamond count from StructureData for this id.
 */
final class DiamondsScorer extends Scorer
{
    @Override
    public int score(final int id)
    {
        // Column 3, as in DiamondsValueFunction; keep the two in step.
        return StructureData.getAttribute(3, id);
    }
}

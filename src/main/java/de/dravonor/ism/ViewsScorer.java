package de.dravonor.ism;

/**
 * Scores by the view count from StructureData for this id.
 */
final class ViewsScorer extends Scorer
{
    @Override
    public int score(final int id)
    {
        // Column 1, as in ViewsValueFunction; keep the two in step.
        return StructureData.getAttribute(1, id);
    }
}

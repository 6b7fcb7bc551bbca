package de.dravonor.ism;

/**
 * Scores by the comment count from StructureData for this id.
 */
final class CommentsScorer extends Scorer
{
    @Override
    public int score(final int id)
    {
        // Column 4, as in CommentsValueFunction; keep the two in step.
        return StructureData.getAttribute(4, id);
    }
}

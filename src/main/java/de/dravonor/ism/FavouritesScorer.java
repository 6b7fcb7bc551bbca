package de.dravonor.ism;

/**
 * Scores by the favourite count from StructureData for this id.
 */
final class FavouritesScorer extends Scorer
{
    @Override
    public int score(final int id)
    {
        // Column 2, as in FavouritesValueFunction; keep the two in step.
        return StructureData.getAttribute(2, id);
    }
}

package de.dravonor.ism;

/**
 * Scores by the download count from StructureData for this id.
 */
final class DownloadsScorer extends Scorer
{
    @Override
    public int score(final int id)
    {
        // Column 0, as in DownloadsValueFunction; keep the two in step.
        return StructureData.getAttribute(0, id);
    }
}

package de.dravonor.ism;

/**
 * Integer mean of the count fields across the size segments; fractions are truncated, e.g. 5 and 8
 * give 6.
 */
final class AverageBlockCountScorer extends Scorer
{
    @Override
    public int score(final int id)
    {
        int average = 0;
        final String[] segments = StructureData.bodies.getRow(id).split("\ufffc");
        for (final String segment : segments) {
            final String[] blocksExtents = segment.split("\ufffb");
            final String blocksText = blocksExtents[0];
            final int blocks = Integer.parseInt(blocksText);
            average += blocks;
        }
        average /= segments.length;
        return average;
    }
}

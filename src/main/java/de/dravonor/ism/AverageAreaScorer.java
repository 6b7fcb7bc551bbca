package de.dravonor.ism;

/**
 * Integer mean of the char-coded extent products per segment; e.g. extents 10x4 and 6x2 give
 * (40+12)/2 = 26.
 */
final class AverageAreaScorer extends Scorer
{
    @Override
    public int score(final int id)
    {
        int area = 0;
        final String[] segments = StructureData.bodies.getRow(id).split("\ufffc");
        for (final String segment : segments) {
            final String[] blocksExtents = segment.split("\ufffb");
            final String extentsText = blocksExtents[1];
            final int length = extentsText.charAt(0);
            final int width = extentsText.charAt(2);
            area += length * width;
        }
        area /= segments.length;
        return area;
    }
}

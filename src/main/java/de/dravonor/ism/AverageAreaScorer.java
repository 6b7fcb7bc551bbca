/*
 * Scores an id by the mean footprint of the segments in its StructureData bodies row.
 */
package de.dravonor.ism;

final class AverageAreaScorer extends Scorer
{
    @Override
    public int score(final int id)
    {
        int area = 0;
        final String segments = StructureData.bodies.getRow(id);
        final String[] paArray;
        final int paLength = (paArray = segments.split("\ufffc")).length;
        for (int i = 0; i < paLength; ++i) {
            final String segment = paArray[i];
            final String[] weightArea = segment.split("\ufffb");
            final String areaText = weightArea[1];
            // The characters at positions 0 and 2 of the second field serve as numbers directly;
            // they are not parsed as digits.
            final int length = areaText.charAt(0);
            final int width = areaText.charAt(2);
            area += length * width;
        }
        // Integer division truncates: areas 12 and 15 give 13.
        area /= paArray.length;
        return area;
    }
}

/*
 * Scores a structure by the integer mean of the leading numbers in its body row's separated parts.
 */
package de.dravonor.ism;

final class AverageBlockCountScorer extends Scorer
{
    @Override
    public int score(final int id)
    {
        int average = 0;
        final String segments = StructureData.bodies.getRow(id);
        final String[] paArray;
        final int paLength = (paArray = segments.split("\ufffc")).length;
        for (int i = 0; i < paLength; ++i) {
            final String segment = paArray[i];
            final String[] weightArea = segment.split("\ufffb");
            final String weightText = weightArea[0];
            final int weight = Integer.parseInt(weightText);
            average += weight;
        }
        // split always yields at least one element, so this never divides by zero; the mean
        // truncates, for example 3 and 4 give 3.
        average /= paArray.length;
        return average;
    }
}

package de.dravonor.ism;

/**
 * Scores by the first six code digits, or the whole code if it has six or fewer.
 */
final class PrefixScorer extends Scorer
{
    @Override
    public int score(final int id)
    {
        final String hash6 = StructureData.notes.getRow(id);
        if (hash6.length() <= 6) {
            return Integer.parseInt(hash6);
        }
        return Integer.parseInt(hash6.substring(0, 6));
    }
}

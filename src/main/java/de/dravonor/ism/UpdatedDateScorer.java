/*
 * Reads a structure's notes row as an int, taking the characters after the sixth when longer.
 */
package de.dravonor.ism;

final class UpdatedDateScorer extends Scorer
{
    @Override
    public int score(final int id)
    {
        final String dates = StructureData.notes.getRow(id);
        if (dates.length() <= 6) {
            return Integer.parseInt(dates);
        }
        return Integer.parseInt(dates.substring(6));
    }
}

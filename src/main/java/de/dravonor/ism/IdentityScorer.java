/*
 * Scores each id as itself, so sorting by it orders by id.
 */
package de.dravonor.ism;

final class IdentityScorer extends Scorer
{
    @Override
    public int score(final int id)
    {
        return id;
    }
}

/*
 * Maps an entry id to an int that StructureSearch sorts by.
 */
package de.dravonor.ism;

public abstract class Scorer
{
    public abstract int score(final int id);
}

/*
 * Maps an id to an integer score; SearchEngine picks one per sort field.
 */
package app.search;

public abstract class ValueFunction
{
	public abstract int compute(int i);
}

/*
 * Scores an id as itself, so sorting with it orders by id.
 */
package app.search;

final class IdentityValueFunction extends ValueFunction
{
	@Override
	public int compute(int i)
	{
		return i;
	}
}

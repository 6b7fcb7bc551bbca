package app.search;

import de.dravonor.ism.StructureData;

/**
 * Same column as FavouritesScorer, so both orderings agree.
 */
final class FavouritesValueFunction extends ValueFunction
{
	@Override
	public int compute(int i)
	{
		// Score is value column 2 from StructureData for this id.
		return StructureData.getAttribute(2, i);
	}
}

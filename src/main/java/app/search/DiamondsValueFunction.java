package app.search;

import de.dravonor.ism.StructureData;

/**
 * Same column as DiamondsScorer, so both orderings agree.
 */
final class DiamondsValueFunction extends ValueFunction
{
	@Override
	public int compute(int i)
	{
		// Score is value column 3 from StructureData for this id.
		return StructureData.getAttribute(3, i);
	}
}

package app.search;

import de.dravonor.ism.StructureData;

/**
 * Same column as ViewsScorer, so both orderings agree.
 */
final class ViewsValueFunction extends ValueFunction
{
	@Override
	public int compute(int i)
	{
		// Score is value column 1 from StructureData for this id.
		return StructureData.getAttribute(1, i);
	}
}

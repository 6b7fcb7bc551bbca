package app.search;

import de.dravonor.ism.StructureData;

/**
 * Same column as CommentsScorer, so both orderings agree.
 */
final class CommentsValueFunction extends ValueFunction
{
	@Override
	public int compute(int i)
	{
		// Score is value column 4 from StructureData for this id.
		return StructureData.getAttribute(4, i);
	}
}

package app.search;

import de.dravonor.ism.StructureData;

/**
 * Same column as DownloadsScorer, so both orderings agree.
 */
final class DownloadsValueFunction extends ValueFunction
{
	@Override
	public int compute(int i)
	{
		// Score is value column 0 from StructureData for this id.
		return StructureData.getAttribute(0, i);
	}
}

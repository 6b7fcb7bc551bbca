package app.search;

import de.dravonor.ism.LangLoader;

final class FifthRangeValueFunction extends ValueFunction
{
	@Override
	public int compute(int i)
	{
		// Score is value column 4 from LangLoader for this id.
		return LangLoader.getValue(4, i);
	}
}

package app.search;

import de.dravonor.ism.LangLoader;

final class ThirdRangeValueFunction extends ValueFunction
{
	@Override
	public int compute(int i)
	{
		// Score is value column 2 from LangLoader for this id.
		return LangLoader.getValue(2, i);
	}
}

package app.search;

import de.dravonor.ism.LangLoader;

final class FourthRangeValueFunction extends ValueFunction
{
	@Override
	public int compute(int i)
	{
		// Score is value column 3 from LangLoader for this id.
		return LangLoader.getValue(3, i);
	}
}

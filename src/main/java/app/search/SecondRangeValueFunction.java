package app.search;

import de.dravonor.ism.LangLoader;

final class SecondRangeValueFunction extends ValueFunction
{
	@Override
	public int compute(int i)
	{
		// Score is value column 1 from LangLoader for this id.
		return LangLoader.getValue(1, i);
	}
}

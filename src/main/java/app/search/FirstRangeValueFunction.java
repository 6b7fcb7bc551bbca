package app.search;

import de.dravonor.ism.LangLoader;

final class FirstRangeValueFunction extends ValueFunction
{
	@Override
	public int compute(int i)
	{
		// Score is value column 0 from LangLoader for this id.
		return LangLoader.getValue(0, i);
	}
}

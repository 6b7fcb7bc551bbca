package app.search;

import de.dravonor.ism.StructureData;

final class AverageFirstValueFunction extends ValueFunction
{
	@Override
	public int compute(int i)
	{
		// Integer mean of the first fields of the row's entries, with the division truncated.
		int j = 0;
		String s = StructureData.bodies.getRow(i);
		String[] parts = s.split("\ufffc");
		for (String string : parts) {
			j += Integer.parseInt(string.split("\ufffb")[0]);
		}

		return j / parts.length;
	}
}

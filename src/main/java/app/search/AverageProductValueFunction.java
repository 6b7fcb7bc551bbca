package app.search;

import de.dravonor.ism.StructureData;

final class AverageProductValueFunction extends ValueFunction
{
	@Override
	public int compute(int i)
	{
		// Integer mean of each entry's first-by-third character code product in its second field.
		int j = 0;
		String s = StructureData.bodies.getRow(i);
		String[] parts = s.split("\ufffc");
		for (String s1 : parts) {
			j += s1.split("\ufffb")[1].charAt(0) * s1.split("\ufffb")[1].charAt(2);
		}

		return j / parts.length;
	}
}

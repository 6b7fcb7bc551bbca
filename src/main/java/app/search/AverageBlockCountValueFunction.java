/*
 * Scores a structure by the integer mean of the leading numbers in its body row's separated parts.
 */
package app.search;

import de.dravonor.ism.StructureData;

final class AverageBlockCountValueFunction extends ValueFunction
{
	@Override
	public int compute(int id)
	{
		int blocks = 0;
		String[] parts = StructureData.bodies.getRow(id).split("\ufffc");
		for (String part : parts) {
			blocks += Integer.parseInt(part.split("\ufffb")[0]);
		}

		return blocks / parts.length;
	}
}

/*
 * Scores a structure by the integer mean, over its body row's separated parts, of the product of
 * two character values from each part's second field.
 */
package app.search;

import de.dravonor.ism.StructureData;

final class AverageAreaValueFunction extends ValueFunction
{
	@Override
	public int compute(int id)
	{
		int area = 0;
		String[] parts = StructureData.bodies.getRow(id).split("\ufffc");
		for (String part : parts) {
			area += part.split("\ufffb")[1].charAt(0) * part.split("\ufffb")[1].charAt(2);
		}

		return area / parts.length;
	}
}

/*
 * Reads a structure's notes row as an int, taking only its first six characters when longer.
 */
package app.search;

import de.dravonor.ism.StructureData;

final class PostedDateValueFunction extends ValueFunction
{
	@Override
	public int compute(int i)
	{
		String s = StructureData.notes.getRow(i);
		if (s.length() <= 6) {
			return Integer.parseInt(s);
		}

		return Integer.parseInt(s.substring(0, 6));
	}
}

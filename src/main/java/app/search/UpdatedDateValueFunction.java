/*
 * Reads a structure's notes row as an int, taking the characters after the sixth when longer.
 */
package app.search;

import de.dravonor.ism.StructureData;

final class UpdatedDateValueFunction extends ValueFunction
{
	@Override
	public int compute(int i)
	{
		String s = StructureData.notes.getRow(i);
		if (s.length() <= 6) {
			return Integer.parseInt(s);
		}

		return Integer.parseInt(s.substring(6));
	}
}

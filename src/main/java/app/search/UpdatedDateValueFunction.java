package app.search;

import de.dravonor.ism.StructureData;

final class UpdatedDateValueFunction extends ValueFunction
{
	@Override
	public int compute(int id)
	{
		// Parses from the seventh character onward; rows of 6 or fewer characters are parsed
		// whole.
		String dates = StructureData.notes.getRow(id);
		if (dates.length() <= 6) {
			return Integer.parseInt(dates);
		}

		return Integer.parseInt(dates.substring(6));
	}
}

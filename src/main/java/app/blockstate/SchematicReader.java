package app.blockstate;

import java.io.IOException;
import java.util.ArrayList;

import app.misc.ByteReader;
import builder.Symbols;

public class SchematicReader implements Symbols {
	/**
	 * Reads the header and splits it into its tagged fields.
	 */
	public static String[] readEncodedData(ByteReader reader) throws IOException {
		StringBuilder string = new StringBuilder();
		char lc = 0;
		char read;

		// read up to the 0xFF 0xFE terminator
		while ((read = reader.next()) != '\u00fe' || lc != (char) 255) {
			string.append(read);
			lc = read;
		}

		// construct information string
		String metaData = string.toString();

		// splits string at every 0xFF followed by a field tag

		ArrayList<StringBuilder> datArray = new ArrayList<StringBuilder>(20);

		int len = metaData.length();
		StringBuilder temp = new StringBuilder();

		for (int i = 0; i < len; i++) {
			char l = metaData.charAt(i);
			// A boundary is 0xFF followed by a tag in 0xEC..0xFE; the 0xFF is dropped and the tag
			// becomes the next field's first char. The last char also ends a field and is dropped,
			// so "H", 0xFF, 0xEC, "ab", 0xFF gives "H" and 0xEC "ab".
			if ((i < len - 1 && (l == '\u00ff' && metaData.charAt(i + 1) > '\u00eb' && metaData.charAt(i + 1) < (char) 255)) || (i == len - 1)) {
				datArray.add(temp);
				temp = new StringBuilder();
			} else {
				temp.append(l);
			}
		}

		String[] arr = new String[datArray.size()];

		for (int i = 0; i < arr.length; i++) {
			arr[i] = datArray.get(i).toString();
		}

		return arr;
	}
}

package lang;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import app.log.ErrorLog;
import app.theme.Theme;

/**
 * The message table: "key=value" lines read from a language file under the assets folder. A key
 * without a message stands for itself.
 */
public class Messages {

	private static final HashMap<String, String> messages = new HashMap<>();

	/**
	 * Loads the table, e.g. "lang/english", from the assets folder on the class path.
	 */
	public static void load(String name) {
		// Cleared first, so after a missing file every key stands for itself.
		messages.clear();
		InputStream in = Messages.class.getResourceAsStream(Theme.getAssetsPath() + name);
		if (in == null) {
			ErrorLog.log("no message table " + name);
			return;
		}
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				// Split at the first '=', so values may hold '='. Lines without one or starting
				// with it are skipped, and a repeated key keeps its last value.
				int i = line.indexOf('=');
				if (i > 0) messages.put(line.substring(0, i), line.substring(i + 1));
			}
		} catch (IOException e) {
			// Lines read before the error stay in the table.
			ErrorLog.log(e);
		}
	}

	public static String get(String key) {
		String message = messages.get(key);
		return message == null ? key : message;
	}

	public static String localize(String key) {
		return get(key);
	}

	public static String[] getAll(String... keys) {
		String[] result = new String[keys.length];
		for (int i = 0; i < keys.length; i++) result[i] = get(keys[i]);
		return result;
	}
}

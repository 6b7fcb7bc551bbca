package settings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;

import app.io.FileWriter;
import app.log.ErrorLog;

public class Settings implements SettingKeys
{
	/**
	 * One registry for the whole program; keys must be unique.
	 */
	private static final HashMap<String, Setting> settings = new HashMap<> ();
	private static File settingsFile;

	/**
	 * Creates a new boolean setting with the given key and default value.
	 *
	 * @param key the new key
	 * @param value the new default value
	 */
	public static void addBoolean (String key, boolean value)
	{
		register (new Setting (TYPE_BOOLEAN, key, value ? TRUE_VALUE : FALSE_VALUE));
	}

	/**
	 * Creates a new integer setting with the given key and default value.
	 *
	 * @param key the new key
	 * @param value the new default value
	 */
	public static void addInt (String key, int value)
	{
		register (new Setting (TYPE_INTEGER, key, Integer.toString (value)));
	}

	/**
	 * Creates a new text setting with the given key and default value.
	 *
	 * @param key the new key
	 * @param value the new default value
	 */
	public static void addText (String key, String value)
	{
		register (new Setting (TYPE_TEXT, key, value));
	}

	/**
	 * Creates a new list setting with a given key, default value and options.
	 *
	 * @param key the new key
	 * @param value the new default value
	 */
	public static void addList (String key, String value, String... options)
	{
		register (new Setting (key, value, options));
	}

	public static void register (Setting setting)
	{
		// Registering a key twice throws instead of replacing the first setting.
		if (settings.containsKey (setting.getKey ()))
			throw new IllegalArgumentException ("setting " + setting.getKey () + " already exists");
		settings.put (setting.getKey (), setting);
	}

	public static void addListener (String key, SettingListener listener)
	{
		getSetting (key).addListener (listener);
	}

	public static void addListener (Setting setting, SettingListener liseningValue)
	{
		setting.addListener (liseningValue);
	}

	public static void initialize (File file)
	{
		settingsFile = file;

		// A missing file is created from the defaults.
		if (settingsFile.exists ()) load ();
		else save ();
	}

	private static void load ()
	{
		try (BufferedReader reader = new BufferedReader (new FileReader (settingsFile)))
		{
			String line;
			int c = 0;

			while ((line = reader.readLine ()) != null)
			{
				// A line without "=", such as a blank one, holds no setting and is skipped.
				int i = line.indexOf (KEY_VALUE_SEPARATOR);
				if (i < 0) continue;

				String k = line.substring (0, i);
				// Sums key hashes of every line, known or not, to compare with the registered
				// keys.
				c += k.hashCode ();
				Setting setting = settings.get (k);
				// Unknown keys in the file are skipped; everything after the first "=" is the
				// value, so values may contain "=".
				if (setting != null) setting.updateValue (line.substring (i + 1, line.length ()));
			}

			// rewrite the file if its keys differ from the registered settings
			if (c != computeChecksum ()) save ();
		}
		catch (IOException e)
		{
			ErrorLog.log (e);
		}
	}

	public static void resetAll ()
	{
		boolean someChanged = false;
		for (Setting setting : settings.values ()) if (setting.resetValue ()) someChanged = true;
		// The file is written once after all resets, not once per setting.
		if (someChanged) save ();
	}

	public static void resetKeys (String... keys)
	{
		boolean someChanged = false;
		for (String key : keys) if (getSetting(key).resetValue ()) someChanged = true;
		if (someChanged) save ();
	}

	private static void save ()
	{
		StringBuilder stringBuilder = new StringBuilder ();

		for (Setting setting : settings.values ())
		{
			// Null values are left out of the file, so they load back as their defaults.
			if (setting.isSet ()) stringBuilder.append (setting.toLine ());
		}

		FileWriter.write (settingsFile, stringBuilder.toString ());
	}

	private static int computeChecksum ()
	{
		int c = 0;

		// Int addition wraps on overflow, matching the sum in load.
		for (Setting setting : settings.values ()) c += setting.getKey ().hashCode ();

		return c;
	}

	public static void setBoolean (String key, boolean value)
	{
		Setting setting = settings.get (key);
		if (setting == null) throw new NullPointerException ("no setting for key " + key);
		setting.checkType (TYPE_BOOLEAN);
		setText (setting, value ? TRUE_VALUE : FALSE_VALUE);
	}

	public static void setBoolean (Setting setting, boolean value)
	{
		setting.checkType (TYPE_BOOLEAN);
		setText (setting, value ? TRUE_VALUE : FALSE_VALUE);
	}

	public static void setInt (String key, int value)
	{
		Setting setting = settings.get (key);
		if (setting == null) throw new NullPointerException ("no setting for key " + key);
		setting.checkType (TYPE_INTEGER);
		setText (setting, Integer.toString (value));
	}

	public static void setInt (Setting setting, int value)
	{
		setting.checkType (TYPE_INTEGER);
		setText (setting, Integer.toString (value));
	}

	public static void setText (String key, String value)
	{
		Setting setting = settings.get (key);
		if (setting == null) throw new NullPointerException ("no setting for key " + key);
		setText (setting, value);
	}

	public static void setText (Setting setting, String value)
	{
		// Saves only on a real change.
		if (setting.updateValue (value)) save ();
	}

	public static Setting getSetting (String key)
	{
		Setting setting = settings.get (key);
		if (setting == null) throw new NullPointerException ("unknown setting " + key);
		return setting;
	}

	public static String getString (String key)
	{
		return getSetting (key).getValue ();
	}

	public static boolean getBoolean (String key)
	{
		// An unknown key throws NullPointerException without a message, unlike the setters.
		Setting setting = settings.get (key);
		if (setting.getType () != TYPE_BOOLEAN) throw new IllegalArgumentException ("wrong mode [0] for " + key);
		return setting.getValue ().equals (TRUE_VALUE);
	}

	public static int getInt (String key)
	{
		Setting setting = settings.get (key);
		if (setting.getType () != TYPE_INTEGER) throw new IllegalArgumentException ("wrong mode [1] for " + key);
		// Throws NumberFormatException if the stored text is not an integer.
		return Integer.parseInt (setting.getValue ());
	}
}

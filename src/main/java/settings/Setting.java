/*
 * Holds one named setting: its type code, default, current value as a string and, for list
 * settings, the allowed options. Values change through updateValue, which notifies listeners
 * before and after the write and reports whether the value differs. resetValue restores the
 * default and sends onReset as well, but only when restoring changed the value. toLine renders the
 * key and value as one line for saving.
 */
package settings;

import java.util.LinkedList;

import app.swing2.Constants;

public class Setting implements SettingKeys
{
	/**
	 * Created by addListener on first use; null until then, which is why every loop checks it.
	 */
	private LinkedList<SettingListener> listeners;
	private String[] options;
	private String key;
	private String value;
	private String defaultValue;
	private int type;

	public Setting (int type, String key, String defaultValue)
	{
		// Codes 0 to 2 are accepted here; list settings use the package constructor, which also
		// takes options.
		if (type < TYPE_BOOLEAN || type > TYPE_TEXT)
			throw new IllegalArgumentException ("wrong mode [" + type + "] for " + key);

		this.type = type;
		this.key = key;
		this.defaultValue = defaultValue;
		value = defaultValue;
	}

	Setting (String key, String defaultValue, String[] options)
	{
		type = TYPE_LIST;
		this.key = key;
		this.defaultValue = defaultValue;
		value = defaultValue;
		this.options = options;
	}

	boolean updateValue (String newValue)
	{
		if (listeners != null) for (SettingListener listener : listeners)
			listener.beforeChange (this);

		// The test allows null values: the same reference or equal strings count as unchanged, so
		// null to null returns false.
		boolean changed = this.value != newValue && (this.value == null || !this.value.equals (newValue));
		this.value = newValue;

		// afterChange reaches every listener even when nothing changed; onChanged only when it
		// did.
		if (listeners != null) for (SettingListener listener : listeners)
		{
			listener.afterChange (this);
			if (changed) listener.onChanged (this);
		}

		return changed;
	}

	public void addListener (SettingListener listener)
	{
		if (listeners == null) listeners = new LinkedList<> ();
		listeners.add (listener);
	}

	boolean resetValue ()
	{
		// onReset runs after the change notifications, so updaters see the restored value.
		if (updateValue (defaultValue))
		{
			if (listeners != null) for (SettingListener listener : listeners)
				listener.onReset (this);
			return true;
		}
		return false;
	}

	StringBuilder toLine ()
	{
		return new StringBuilder ().append (key).append (KEY_VALUE_SEPARATOR).append (value).append (Constants.LINE_SEPARATOR);
	}

	public boolean asBoolean ()
	{
		checkType (TYPE_BOOLEAN);
		return value.equals (TRUE_VALUE);
	}

	public boolean hasValue (String s)
	{
		return value.equals (s);
	}

	public boolean matchesOption (int index)
	{
		checkType (TYPE_LIST);
		return value.equals (options[index]);
	}

	public boolean checkType (int type)
	{
		if (type != this.type)
			throw new IllegalArgumentException ("wrong value type \"" + TYPE_NAMES[type] + "\" for " + key +
				" with value type \"" + TYPE_NAMES[this.type] + '"');
		return true;
	}

	public boolean isSet ()
	{
		return value != null;
	}

	public LinkedList<SettingListener> getListeners ()
	{
		return listeners;
	}

	public String[] getOptions ()
	{
		return options;
	}

	public String getKey ()
	{
		return key;
	}

	public String getValue ()
	{
		return value;
	}

	public String getDefaultValue ()
	{
		return defaultValue;
	}

	public int getType ()
	{
		return type;
	}
}

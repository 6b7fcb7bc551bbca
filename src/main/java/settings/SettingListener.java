/*
 * Empty callbacks for setting events; subclasses override only the events they need.
 */
package settings;

public class SettingListener
{
	public void beforeChange (Setting setting)
	{
	}

	public void afterChange (Setting setting)
	{
	}

	public void onChanged (Setting setting)
	{
	}

	public void onReset (Setting setting)
	{
	}
}

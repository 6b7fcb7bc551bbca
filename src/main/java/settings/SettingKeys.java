/*
 * Shared constants: the boolean encodings, type codes that index TYPE_NAMES, and the separator
 * between key and value in saved lines.
 */
package settings;

public interface SettingKeys
{
	String FALSE_VALUE = "f";
	String TRUE_VALUE = "t";
	int TYPE_BOOLEAN = 0;
	int TYPE_INTEGER = 1;
	int TYPE_TEXT = 2;
	int TYPE_LIST = 3;
	String[] TYPE_NAMES = {"boolean", "integer", "text", "list"};
	String KEY_VALUE_SEPARATOR = "=";
}

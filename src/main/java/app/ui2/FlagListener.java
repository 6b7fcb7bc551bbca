/*
 * Callback interface whose one method receives a boolean state value.
 */
package app.ui2;

public interface FlagListener {
	public void onChanged(boolean state);
}

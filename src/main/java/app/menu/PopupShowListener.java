/*
 * Callback that ContextMenu runs after its popup is shown.
 */
package app.menu;

public interface PopupShowListener {
    public void onShow();
}

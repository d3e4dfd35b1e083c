/*
 * Callbacks for a menu item click and for changes in a menu's state.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuActionListener {
    void onMenuItemClicked(MenuHost authState, MenuItem item);

    void onMenuStateChanged(MenuHost authState, MenuState state);
}

/*
 * Keeps a menu item's visibility in step with a stored flag, whichever of the two is set first.
 */
package velrerex.consumer.utility.common

import android.view.MenuItem

class MenuItemHolder(
    item: MenuItem? = null,
    visible: Boolean = true
) {
    var item: MenuItem? = item
        set(value) {
            field = value
            // A newly attached item takes the stored flag.
            value?.isVisible = visible
        }

    var visible: Boolean = visible
        set(value) {
            field = value
            item?.isVisible = value
        }
}

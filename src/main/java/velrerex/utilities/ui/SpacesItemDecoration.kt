/*
 * Adds the same empty margin around every item of a RecyclerView through item offsets; nothing is
 * drawn.
 */
package velrerex.utilities.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [space] pixels on every side of each item, so neighbours end up 2 * [space] apart and the
 * outer items [space] from the list's edges.
 */
class SpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Equal offsets on all four sides give the same spacing in any orientation or grid, since
        // nothing depends on the item's position.
        outRect.set(space, space, space, space)
    }
}

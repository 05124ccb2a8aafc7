/*
 * Wraps one stories view in a RecyclerView row and lets the list open a story by its URL.
 */
package velrerex.consumer.storyly

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fentavio.storyly.StorylyView
import velrerex.consumer.R

/**
 * A list row holding the stories view (row_storyly, row_storyly_wide), set up once with the row's
 * close-button setting and the callback for its story events.
 */
class StorylyViewHolder(
    view: View,
    addCloseForSingleStory: Boolean,
    callback: StorylyEventCallback
) : RecyclerView.ViewHolder(view) {
    /**
     * Because of findViewById with !!, a layout without a storylyView fails as soon as the holder
     * is built.
     */
    private val storylyView: StorylyView = view.findViewById(R.id.storylyView)!!

    init {
        // Setup runs once per holder, not on every bind, so reused rows keep the same listener.
        storylyView.setup(addCloseForSingleStory, callback)
    }

    /**
     * Opens the story a link points at (from a deep link, a push or the inbox).
     */
    fun openStory(storyUrl: String) {
        storylyView.openStory(Uri.parse(storyUrl))
    }
}

// Stand-in for StorylyView, the view of the stories SDK (com.fentavio.storyly), which isn't served
// to this build (the tree holds only some of the library's internals, not the view): only what the
// app and its wrappers in velrerex.consumer.storyly use. A plain view that shows nothing: no story
// groups are loaded, so no link opens a story and no story event happens; its listener and the
// close-button setting are kept.
package com.fentavio.storyly

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout

class StorylyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Hears this view's story events. */
    var storylyListener: StorylyListener? = null

    /** Whether a story opened on its own shows a close button. */
    var closeButtonForSingleStory: Boolean = false

    /**
     * Opens the story the link points at, if one of the loaded groups holds it; true when it
     * opens. None is loaded here, so it is always false.
     */
    fun openStory(payload: Uri): Boolean = false
}

/**
 * What a StorylyView tells about its stories: the event's name, and the story group or story it
 * concerns.
 */
interface StorylyListener {
    fun storylyEvent(storylyView: StorylyView, event: String, label: String)
}

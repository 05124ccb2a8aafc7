package com.fentavio.storyly

import android.content.Context
import android.content.res.Configuration
import com.fentavio.storyly.data.StoryGroupItem

/**
 * Updates the orientation and, in portrait with no story playing, scrolls to the given position.
 */
internal class OrientationChangeLambda(
    private val storylyView: StorylyView, private val context: Context
) : Function2<StoryGroupItem, Int, Unit> {
    override fun invoke(storyGroupItem: StoryGroupItem, intValue: Int) {
        // The orientation is updated on every call, even when no scroll follows.
        storylyView.updateOrientation()
        // Scrolling is skipped in landscape or during playback so the open story is not disturbed.
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT && !storylyView.isStoryPlaying()) {
            // The group item argument is unused; only the position drives the scroll.
            storylyView.scrollToPosition(intValue)
        }
    }
}

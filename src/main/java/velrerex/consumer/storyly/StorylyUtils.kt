/*
 * Connects a stories view to a StorylyEventCallback by installing a listener that forwards every
 * event the view reports.
 */
package velrerex.consumer.storyly

import com.fentavio.storyly.StorylyListener
import com.fentavio.storyly.StorylyView

/**
 * Sets the view up for a screen: whether a story opened on its own gets a close button, and where
 * its story events go.
 */
fun StorylyView.setup(addCloseForSingleStory: Boolean, storylyEventCallback: StorylyEventCallback) {
    closeButtonForSingleStory = addCloseForSingleStory
    // A second setup replaces this listener; the view reports the event first and the label
    // second, while the callback takes the label first.
    storylyListener = object : StorylyListener {
        override fun storylyEvent(storylyView: StorylyView, event: String, label: String) {
            storylyEventCallback.onStorylyEvent(label, event)
        }
    }
}

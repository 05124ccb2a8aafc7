/*
 * Receives each event that a set-up stories view reports, as label and action strings.
 */
package velrerex.consumer.storyly

/**
 * Hears the story events of a stories view, for analytics: the label is the story group or story
 * the event concerns, the action is the event's name.
 */
interface StorylyEventCallback {
    fun onStorylyEvent(label: String, action: String)
}

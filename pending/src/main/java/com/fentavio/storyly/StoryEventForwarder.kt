/*
 * Adapts StorylyView.onStoryEvent to a four-argument function type, so code that expects a
 * Function4 can deliver story events to the view.
 */
package com.fentavio.storyly

import com.fentavio.storyly.analytics.StorylyEvent

/**
 * Forwards story events to [StorylyView.onStoryEvent].
 */
internal class StoryEventForwarder(private val receiver: StorylyView) :
    Function4<StorylyEvent, StoryGroup?, Story?, StoryComponent?, Unit> {
    override fun invoke(
        event: StorylyEvent, group: StoryGroup?, story: Story?, component: StoryComponent?
    ) {
        // Group, story and component may each be null and are passed on unchanged.
        receiver.onStoryEvent(event, group, story, component)
    }
}

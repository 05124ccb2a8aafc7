/*
 * Adapts StorylyView.onStoryProductEvent to a three-argument function type, so code that holds a
 * Function3 can report product events to the view.
 */
package com.fentavio.storyly

import com.fentavio.storyly.analytics.StorylyEvent
import com.fentavio.storyly.data.managers.product.STRProductItem

/**
 * Forwards product events to [StorylyView.onStoryProductEvent].
 */
internal class StoryProductEventForwarder(private val receiver: StorylyView) :
    Function3<StorylyEvent, STRProductItem?, Map<String, Any?>, Unit> {
    override fun invoke(
        event: StorylyEvent, item: STRProductItem?, map: Map<String, Any?>
    ) {
        // A null item and the map are passed on unchanged.
        receiver.onStoryProductEvent(event, item, map)
    }
}

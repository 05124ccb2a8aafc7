package com.fentavio.storyly

/**
 * Supplies the story group ids held by the data manager.
 */
internal class StoryGroupIdsLambda(private val storylyView: StorylyView) :
    Function0<Any> {
    override fun invoke(): Any {
        // This reads current data on each call, so the result may change between calls.
        return storylyView.storylyDataManager.currentData().storyGroupIds
    }
}

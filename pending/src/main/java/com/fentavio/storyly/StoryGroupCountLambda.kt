package com.fentavio.storyly

/**
 * Supplies the number of story groups held by the data manager.
 */
internal class StoryGroupCountLambda(private val storylyView: StorylyView) : Function0<Int> {
    override fun invoke(): Int {
        // The count comes from current data at call time; it is zero when no groups are loaded.
        return storylyView.storylyDataManager.currentData().storyGroups.size
    }
}

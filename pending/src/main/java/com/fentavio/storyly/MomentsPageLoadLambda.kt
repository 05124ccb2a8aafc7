package com.fentavio.storyly

import com.fentavio.storyly.data.managers.processing.ProcessingStage

/**
 * Starts loading page data for moments, calling back when done.
 */
internal class MomentsPageLoadLambda(
    private val storylyView: StorylyView
) : Function1<() -> Unit, Unit> {
    override fun invoke(onMomentsPageLoadEnd: () -> Unit) {
        // The loaded stage is PageData with no extra argument, and the callback runs when loading
        // ends.
        storylyView.loadData(ProcessingStage.PageData, null, onMomentsPageLoadEnd)
    }
}

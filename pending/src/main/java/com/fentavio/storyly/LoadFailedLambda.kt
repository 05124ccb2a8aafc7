package com.fentavio.storyly

/**
 * Reports a load failure to the view's listener.
 */
internal class LoadFailedLambda(private val storylyView: StorylyView) :
    Function1<String, Unit> {
    override fun invoke(errorMessage: String) {
        // With no listener set, the failure message is dropped.
        storylyView.storylyListener?.storylyLoadFailed(
            storylyView = storylyView,
            errorMessage = errorMessage
        )
    }
}

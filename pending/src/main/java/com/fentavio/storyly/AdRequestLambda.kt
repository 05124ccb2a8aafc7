package com.fentavio.storyly

import com.fentavio.storyly.ad.StorylyAdViewListener

/**
 * Forwards an ad request to the view's ad provider, if one is set.
 */
internal class AdRequestLambda(private val storylyView: StorylyView) :
    Function1<StorylyAdViewListener, Unit> {
    override fun invoke(storylyAdListener: StorylyAdViewListener) {
        // With no provider set, the safe call drops the request and the listener is never called
        // back.
        storylyView.storylyAdViewProvider?.onRequest(storylyAdListener)
    }
}

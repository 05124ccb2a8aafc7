/*
 * Presenter whose init sends the push info's webUrl to the view; the ?. skips the call when no
 * view is attached.
 */
package velrerex.consumer.inbox.richmedia

import velrerex.consumer.base.BasePresenter
import velrerex.consumer.data.inbox.info.EventPushInfo

class RichMediaPresenter(view: View, private val info: EventPushInfo) : BasePresenter<RichMediaPresenter.View>(view) {

    interface View : BasePresenter.View {
        fun loadUrl(url: String)
    }

    override fun init() {
        view?.loadUrl(info.webUrl)
    }

}

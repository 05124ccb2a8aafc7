/*
 * Holds the trimmed description being edited, checks its length, and hands it back when the screen
 * is closed.
 */
package velrerex.consumer.privateseller.createad.details.desc

import velrerex.consumer.R
import velrerex.consumer.base.BasePresenter

private const val BLOCKED_CHARS = "<>;="

class CadDetailsDescPresenter(
    view: View, private val preDesc: String
) : BasePresenter<CadDetailsDescPresenter.View>(view) {

    private var currDesc: String = ""

    override fun init() {
        view?.initInputFilter(BLOCKED_CHARS)
        view?.setDescription(preDesc)
    }

    fun onCloseClick() {
        view?.returnDescription(currDesc)
    }

    fun onAdDescChanged(text: String) {
        currDesc = text.trim()
        // The length is counted after trimming. For example, 7001 characters shows the max-length
        // error, while 7000 or fewer passes 0, which the fragment treats as clearing the error.
        if (currDesc.length > 7000) {
            view?.showDescError(R.string.create_ad_msg_desc_max_error)
        } else {
            view?.showDescError(0)
        }
    }

    interface View : BasePresenter.View {

        fun initInputFilter(blockChars: String)

        fun setDescription(desc: String)

        fun showDescError(textId: Int)

        fun returnDescription(desc: String)

    }

}

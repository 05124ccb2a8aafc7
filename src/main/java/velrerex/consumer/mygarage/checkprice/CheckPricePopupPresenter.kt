/*
 * Presenter for a popup that closes on the close tap, or logs an analytics event, asks the view to
 * open the check-price screen and then exits on the check-price tap.
 */
package velrerex.consumer.mygarage.checkprice

import velrerex.consumer.base.BasePresenter
import javax.inject.Inject

class CheckPricePopupPresenter @Inject constructor(
    view: View
) : BasePresenter<CheckPricePopupPresenter.View>(view) {

    fun onCloseClick() {
        view?.exit()
    }

    fun onCheckPriceClick() {
        view?.sendEvent("Home", "tap", "My Garage", null, "Home Car's Price popup")
        view?.openCheckPrice()
        view?.exit()
    }

    override fun init() {
        // do nothing
    }

    interface View : BasePresenter.View {
        fun openCheckPrice()
    }

}

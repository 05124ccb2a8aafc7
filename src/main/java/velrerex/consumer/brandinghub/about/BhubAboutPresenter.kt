/*
 * Decides which parts of the about screen to show from one AboutInfo, calling the View for each
 * section during init and tracking the screen on resume. The logo and item rows share the info
 * group, while the shop picture is separate. The empty state appears only when all three are
 * absent.
 */
package velrerex.consumer.brandinghub.about

import velrerex.consumer.base.BasePresenter

class BhubAboutPresenter(view: BhubAboutPresenter.View, private val info: AboutInfo) : BasePresenter<BhubAboutPresenter.View>(view) {

    override fun init() {
        // If the view is already gone, init does nothing.
        view?.let { v ->
            if (info.logoPicUrl.isNotBlank() || info.items.isNotEmpty()) {
                v.showInfoGroup(true)

                if (info.logoPicUrl.isNotBlank()) {
                    v.showLogo(true)
                    v.setLogo(info.logoPicUrl)
                } else {
                    v.showLogo(false)
                }

                if (info.items.isNotEmpty()) {
                    v.showInfoList(true)
                    v.setInfoList(info.items)
                } else {
                    v.showInfoList(false)
                }
            } else {
                v.showInfoGroup(false)
                v.showLogo(false)
            }

            if (info.shopPicUrl.isNotBlank()) {
                v.showShop(true)
                v.setShopPic(info.shopPicUrl)
            } else {
                v.showShop(false)
            }

            // Repeats the same three checks, so the empty state is shown exactly when no section
            // was shown above.
            info.run {
                v.showEmpty(logoPicUrl.isBlank() &&
                        items.isEmpty() &&
                        shopPicUrl.isBlank())
            }
        }
    }

    override fun onViewResumed() {
        view?.run {
            trackScreen("cad:brand_hub_about")
        }
    }

    interface View : BasePresenter.View {
        fun showEmpty(show: Boolean)

        fun showInfoGroup(show: Boolean)
        fun showLogo(show: Boolean)
        fun setLogo(logoUrl: String)

        fun showInfoList(show: Boolean)
        fun setInfoList(aboutList: List<AboutItem>)

        fun showShop(show: Boolean)
        fun setShopPic(picUrl: String)
    }
}

/*
 * Decides from a LocationInfo which parts of the location screen are shown and sends user actions
 * to the matching view calls. init sets the address and embedded map section, then the picture
 * section, and last the empty state, because that state depends on both. Every call goes through
 * the nullable view, so a detached view makes each call do nothing.
 */
package velrerex.consumer.brandinghub.location

import velrerex.consumer.base.BasePresenter

class BhubLocationPresenter(view: View, val info: LocationInfo) : BasePresenter<BhubLocationPresenter.View>(view) {

    override fun init() {
        view?.let {
            var isEmpty = false
            // With a blank address and no coordinates, the address and map section is hidden.
            if (info.address.isBlank() && !info.hasMap) {
                it.showMainMapGroup(false)
                it.showMap(false)
                isEmpty = true
            } else {
                it.showMainMapGroup(true)
                it.setAddress(info.address)

                // When coordinates exist but the address is blank, a blank address is still set.
                it.showMap(info.hasMap)
                if (info.hasMap)
                    it.setMapCoordinate(info.lat, info.lng)
            }

            if (info.mapPicUrl.isNotBlank()) {
                it.showVisualMap(true)
                it.setVisualMapPic(info.mapPicUrl)
                // A picture alone is enough to keep the empty text hidden. For example, a blank
                // address, lat 0.0 and a non-blank mapPicUrl give showEmpty(false).
                isEmpty = false
            } else {
                it.showVisualMap(false)
            }

            it.showEmpty(isEmpty)
        }
    }

    override fun onViewResumed() {
        view?.trackScreen("cad:brand_hub_loc")
    }

    fun onOpenMapClick() {
        view?.let {
            // The external map opens only when the network is available; otherwise a no-connection
            // dialog is shown.
            if (it.isNetworkAvailable())
                it.openMap(info.lat, info.lng)
            else
                it.showNoConnectionDialog()
        }
    }

    fun onVisualMapClick() {
        view?.openVisualMapPreview(info.mapPicUrl)
    }

    interface View : BasePresenter.View {
        fun showVisualMap(show: Boolean)
        fun setVisualMapPic(picUrl: String)
        fun showMainMapGroup(show: Boolean)
        fun setAddress(address: String)
        fun showMap(show: Boolean)
        fun setMapCoordinate(lat: Double, lng: Double)
        fun openMap(lat: Double, lng: Double)
        fun openVisualMapPreview(picUrl: String)
        fun showEmpty(show: Boolean)
    }
}

/*
 * Turns the vehicle list into variant rows and tracks which one the user picked. init must run
 * first: it disables Next and fills the view. onValueSelected enables Next, and onNextClick
 * returns the vehicle at the stored index.
 */
package velrerex.consumer.privateseller.createad.selection.variant

import velrerex.consumer.R
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.data.privateseller.info.VehicleInfo

class CadVariantPresenter(
    view: View,
    private val vehicleList: List<VehicleInfo>
) : BasePresenter<CadVariantPresenter.View>(view) {

    interface View : BasePresenter.View {
        fun setValues(itemList: List<CadVariantInfoItem>)
        fun enableNext(enable: Boolean)
        fun openHelp()
        fun returnVehicle(vehicle: VehicleInfo)
    }

    /**
     * -1 means no choice yet; a valid value indexes vehicleList.
     */
    private var selectedIndex: Int = -1

    override fun init() {
        getView()?.let { view ->
            view.showLoading(true)
            view.enableNext(false)

            // map keeps order, so row index i is vehicleList[i]. Example: a variant with a
            // transmission, a blank drivenWheel and a facelift gets two info entries: the
            // transmission, then the facelift label.
            val itemList = vehicleList.map { vi ->
                val infoList = arrayListOf<String>().apply {
                    if (vi.transmission.isNotBlank()) {
                        add(vi.transmission)
                    }
                    val drivenWheel = vi.drivenWheel
                    if (drivenWheel != null && drivenWheel.isNotBlank()) {
                        add(drivenWheel)
                    }
                    if (vi.hasFacelift) {
                        add(view.loadString(R.string.create_ad_label_facelift))
                    }
                }
                CadVariantInfoItem("${vi.engineCcFormatted} ${vi.variant}", infoList)
            }
            view.setValues(itemList)

            view.showLoading(false)
        }
    }

    fun onValueSelected(index: Int) {
        if (index == selectedIndex) {
            return
        }

        selectedIndex = index

        getView()?.enableNext(true)
    }

    fun onNextClick() {
        // Reached only after a selection, since Next stays disabled until onValueSelected runs.
        getView()?.returnVehicle(vehicleList[selectedIndex])
    }

    fun onHelpMenuClick() {
        getView()?.openHelp()
    }
}

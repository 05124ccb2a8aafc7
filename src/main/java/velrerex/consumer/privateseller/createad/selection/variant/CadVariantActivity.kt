/*
 * Hosts the screen for choosing a vehicle variant. getIntent stores a PreData and the candidate
 * vehicle list as extras. onCreate reads the PreData only to set the title, and initFragment hands
 * the list to CadVariantFragment, which later sets RESULT_OK with the chosen vehicle and finishes
 * this activity.
 */
package velrerex.consumer.privateseller.createad.selection.variant

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import velrerex.consumer.base.BasicPaneActivity
import velrerex.consumer.data.privateseller.info.VehicleInfo
import velrerex.consumer.privateseller.createad.entity.PreData

class CadVariantActivity : BasicPaneActivity<Fragment>() {
    companion object {
        private const val EXTRA_PREDATA = "predata"
        /**
         * Public because CadVariantFragment reuses it as its argument key.
         */
        const val EXTRA_VEHICLE_LIST = "vlist"

        fun getIntent(context: Context, preData: PreData, vehicleList: List<VehicleInfo>) =
            Intent(context, CadVariantActivity::class.java)
                .putExtra(EXTRA_PREDATA, preData)
                .putExtra(EXTRA_VEHICLE_LIST, vehicleList as ArrayList<VehicleInfo>)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val predata = intent.getParcelableExtra<PreData>(EXTRA_PREDATA)!!
        title = "${predata.year} ${predata.make} ${predata.model}"
    }

    override fun initFragment(): Fragment {
        val vehicleList = intent.getParcelableArrayListExtra<VehicleInfo>(EXTRA_VEHICLE_LIST)!!
        return CadVariantFragment.newInstance(vehicleList)
    }
}

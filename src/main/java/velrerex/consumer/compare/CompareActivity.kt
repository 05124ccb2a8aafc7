/*
 * Hosts the compare screen: start() puts the vehicle type into the intent, and initFragment()
 * reads it back to build a CompareFragment for that type.
 */
package velrerex.consumer.compare

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import velrerex.consumer.base.BasicPaneActivity
import velrerex.consumer.entity.VehicleType

class CompareActivity : BasicPaneActivity<Fragment>() {

    companion object {

        const val EXTRA_VEHICLE_TYPE = "vehicle_type"

        fun start(context: Context, vehicleType: VehicleType) {
            val intent = Intent(context, CompareActivity::class.java)
            intent.putExtra(EXTRA_VEHICLE_TYPE, vehicleType)
            // With CLEAR_TOP, if a CompareActivity is already in the task, the activities above it
            // are removed instead of stacking another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }

    }


    override fun initFragment(): Fragment {
        // A missing extra makes this cast of null to the non-null VehicleType throw.
        val vehicleType = intent.getSerializableExtra(EXTRA_VEHICLE_TYPE) as VehicleType
        return CompareFragment.newInstance(vehicleType)
    }

}

/*
 * Hosts one loan calculator screen. It reads the vehicle type and price passed in by start, turns
 * the type into a bike flag, and hands both to a CalculatorFragment placed in the container view.
 * The toolbar's up arrow is routed to back navigation.
 */
package velrerex.consumer.calculator

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter

import velrerex.consumer.R
import velrerex.consumer.base.ICarActivity
import velrerex.consumer.entity.VehicleType
import velrerex.consumer.preference.AppPref
import velrerex.consumer.utility.icar.isBike

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_calculator.*

class CalculatorActivity : ICarActivity() {

    @Inject
    lateinit var appPref: AppPref

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calculator)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The cast expects the extra to hold a VehicleType; start always writes one, using
        // VehicleType.NONE when the caller gives none.
        val vehicleType = intent.getSerializableExtra(EXTRA_VEHICLE_TYPE) as VehicleType
        val price = intent.getLongExtra(EXTRA_PRICE, 0)
        val isBike = vehicleType.isBike()
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the earlier fragment, so adding it again would stack a second one in the
        // container.
        if (savedInstanceState == null) {
            container.removeAllViews()
            val fragment = CalculatorFragment.newInstance(isBike, price)
            supportFragmentManager.beginTransaction()
                .add(R.id.container, fragment)
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow behaves like the back button and closes this screen.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * These are the intent extra keys read back in onCreate; they must match what start
         * writes.
         */
        const val EXTRA_VEHICLE_TYPE = "vehicle_type"
        const val EXTRA_PRICE = "price"

        /**
         * Both extras are always written, so onCreate receives price 0 and VehicleType.NONE when
         * callers leave them out.
         */
        fun start(context: Context, price: Long = 0, vehicleType: VehicleType = VehicleType.NONE) {
            val intent = Intent(context, CalculatorActivity::class.java)
            intent.putExtra(EXTRA_PRICE, price)
            intent.putExtra(EXTRA_VEHICLE_TYPE, vehicleType)
            context.startActivity(intent)
        }
    }

    private inner class CalculatorPagerAdapter(private val carPrice: Long, private val bikePrice: Long) :
        FragmentStatePagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> CalculatorFragment.newInstance(false, carPrice)
                1 -> CalculatorFragment.newInstance(true, bikePrice)
                else -> throw IllegalStateException("Should only have 2 tabs")
            }
        }

        override fun getCount(): Int = 2
        override fun getPageTitle(position: Int): CharSequence? = when (position) {
            0 -> getString(R.string.search_label_cars)
            1 -> getString(R.string.search_label_bikes)
            else -> throw IllegalStateException("Should only have 2 tabs")
        }
    }
}

/*
 * Hosts a two-tab pager: a search page built for the vehicle type passed in the intent, and a list
 * of saved searches. The vehicle type and a flag for opening the saved tab arrive as intent extras
 * that start puts in. Each page change closes any delete action mode the saved list has handed
 * over and sets the toolbar title. The search page's title is kept in searchTitleRes, which the
 * search fragment can change through onVehicleTypeSwitched.
 */
package velrerex.consumer.search.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import velrerex.consumer.R
import velrerex.consumer.base.ICarActivity
import velrerex.consumer.entity.VehicleType
import velrerex.consumer.search.save.SavedSearchListFragment
import velrerex.consumer.utility.icar.isBike
import kotlinx.android.synthetic.main.activity_search.*

class SearchActivity(): ICarActivity(), SearchFragment.Callbacks,
        SavedSearchListFragment.Callbacks {

    // Title resource for the search tab; 0 until onCreate sets it from the vehicle type, and
    // replaced when the search fragment switches vehicle type.
    private var searchTitleRes = 0
    private lateinit var searchFragment: Fragment
    // Action mode the saved-search list registers while deleting; null when none is open.
    private var deleteActionMode: ActionMode? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)

        // The cast throws if the extra is missing, so the activity must be started with a vehicle
        // type, as start does.
        val vehicleType = intent.getSerializableExtra(EXTRA_VEHICLE_TYPE) as VehicleType
        searchTitleRes = if (vehicleType.isBike()) {
            R.string.search_label_search_bikes
        } else {
            R.string.search_label_search_cars
        }

        setSupportActionBar(toolbar)

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
        }

        // Built once here and returned by the adapter for position 0, so the pager shows this
        // instance on the search tab.
        searchFragment = SearchFragment.newInstance(vehicleType)

        viewPager.adapter = SearchAdapter(supportFragmentManager)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The delete mode belongs to the saved list, so it is closed on any page change
                // before the title is replaced.
                deleteActionMode?.finish()
                when (position) {
                    0 -> {
                        setTitle(searchTitleRes)
                    }
                    1 -> {
                        setTitle(R.string.search_label_saved_search)
                        // The screen event is sent only when the saved tab is selected.
                        sendScreenEvent("Saved Search")
                    }
                }
            }
        })
        tabLayout.setupWithViewPager(viewPager)

        // The title for tab 0 is set directly here; for tab 1 it is left to the page-change
        // listener.
        if (intent.getBooleanExtra(EXTRA_OPEN_SAVED, false)) {
            viewPager.currentItem = 1
        } else {
            viewPager.currentItem = 0
            setTitle(searchTitleRes)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    // Stores the new title as well as showing it, so returning to tab 0 from the saved tab shows
    // the switched vehicle's title.
    override fun onVehicleTypeSwitched(searchTitleRes: Int) {
        setTitle(searchTitleRes)
        this.searchTitleRes = searchTitleRes
    }

    // The saved list passes null when its action mode ends, clearing the reference.
    override fun setDeleteActionMode(actionMode: ActionMode?) {
        deleteActionMode = actionMode
    }

    // With this behaviour only the visible page's fragment is resumed; the other stays at most
    // started.
    private inner class SearchAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm,
            FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Must match the two cases in getItem and getPageTitle, which throw for any other
         * position.
         */
        override fun getCount(): Int {
            return 2
        }

        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> searchFragment
                // A fresh saved-search fragment is made each time the adapter asks for this
                // position.
                1 -> SavedSearchListFragment.newInstance()
                else -> throw IllegalStateException("Should only have 2 tabs")
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                0 -> getString(R.string.search_label_search_tab)
                1 -> getString(R.string.search_label_saved_search_tab)
                else -> throw IllegalStateException("Should only have 2 tabs")
            }
        }
    }

    companion object {

        const val EXTRA_VEHICLE_TYPE = "vehicle_type"
        const val EXTRA_OPEN_SAVED = "open_saved"

        /**
         * Defaults open the search tab for cars.
         */
        fun start(context: Context,
                  vehicleType: VehicleType = VehicleType.CAR,
                  openSavedSearch: Boolean = false) {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra(EXTRA_VEHICLE_TYPE, vehicleType)
            intent.putExtra(EXTRA_OPEN_SAVED, openSavedSearch)
            context.startActivity(intent)
        }
    }
}

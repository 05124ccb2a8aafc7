/*
 * Hosts the saved-car screen: a toolbar with an up arrow and one SavedCarFragment for cars placed
 * in the container. The fragment talks back through the Callbacks interface, handing its delete
 * action mode to setDeleteActionMode. The up arrow is routed to onBackPressed, so it behaves like
 * the back key.
 */
package velrerex.consumer.savecar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import velrerex.consumer.R
import velrerex.consumer.base.ICarActivity
import velrerex.consumer.entity.VehicleType
import kotlinx.android.synthetic.main.activity_save_car.*

class SavedCarActivity : ICarActivity(),
    SavedCarFragment.Callbacks {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SavedCarActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_save_car)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // This runs only on a fresh start, because after recreation the fragment manager restores
        // the existing fragment and adding another would stack a second copy.
        if (savedInstanceState == null) {
            // Clears any views already in the container before the fragment is added into it.
            container.removeAllViews()
            supportFragmentManager.beginTransaction().add(R.id.container,
                SavedCarFragment.newInstance(VehicleType.CAR)).commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true to mark the up arrow as handled; every other item goes to the superclass.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private var deleteActionMode: ActionMode? = null

    override fun setDeleteActionMode(actionMode: ActionMode?) {
        deleteActionMode = actionMode
    }

    private inner class SaveCarAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment = when (position) {
            0 -> SavedCarFragment.newInstance(VehicleType.CAR)
            1 -> SavedCarFragment.newInstance(VehicleType.BIKE)
            else -> throw IllegalStateException("Should only have 2 tabs")
        }

        override fun getPageTitle(position: Int): CharSequence = when (position) {
            0 -> getString(R.string.search_label_cars)
            1 -> getString(R.string.search_label_bikes)
            else -> throw IllegalStateException("Should only have 2 tabs")
        }

        override fun getCount(): Int = 2
    }
}

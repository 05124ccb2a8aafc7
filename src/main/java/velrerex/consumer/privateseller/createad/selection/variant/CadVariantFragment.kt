/*
 * Shows the variant list and a Next button, forwarding each user action to CadVariantPresenter and
 * applying its View callbacks. onViewCreated wires the button and starts presenter.init, which
 * builds the rows and calls setValues. Row taps reach the presenter as item indices, and
 * returnVehicle ends the activity with the chosen vehicle as its result.
 */
package velrerex.consumer.privateseller.createad.selection.variant

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.data.privateseller.info.VehicleInfo
import velrerex.consumer.privateseller.createad.help.CadHelpActivity
import velrerex.utilities.toVisibility

class CadVariantFragment : BaseFragment<CadVariantPresenter>(), CadVariantPresenter.View {
    companion object {
        /**
         * Stores the list under the same key the activity uses for its extra.
         */
        fun newInstance(vehicleList: List<VehicleInfo>) =
            CadVariantFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(CadVariantActivity.EXTRA_VEHICLE_LIST, vehicleList as ArrayList<VehicleInfo>)
                }
            }
    }

    /**
     * Assigned in setValues, so it is unset until presenter.init has run.
     */
    private lateinit var adapter: CadVariantAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onCreateOptionsMenu is called and the help action appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_cad_variant, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.nextButton).setOnClickListener { presenter.onNextClick() }

        // Runs after the view exists because setValues and showLoading look up widgets with
        // requireView.
        presenter.init()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_cad_variant, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem) =
        if (item.itemId == R.id.action_help) {
            presenter.onHelpMenuClick()
            // Returning true marks the help action as handled.
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun setValues(itemList: List<CadVariantInfoItem>) {
        // The lambda passes the adapter's item index straight to the presenter, which matches
        // vehicleList order.
        adapter = CadVariantAdapter(itemList) { presenter.onValueSelected(it) }

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        recyclerView.adapter = adapter
    }

    override fun showLoading(show: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = show.toVisibility()
        // The progress bar and the content are shown alternately, never both.
        requireView().findViewById<ConstraintLayout>(R.id.contentLayout).visibility = (!show).toVisibility()
    }

    override fun openHelp() {
        // When detached, context is null and no help screen opens.
        context?.let { CadHelpActivity.start(it) }
    }

    override fun returnVehicle(vehicle: VehicleInfo) {
        activity?.also {
            val returnIntent = Intent()
                .putExtra("vehicle", vehicle as Parcelable)

            it.setResult(AppCompatActivity.RESULT_OK, returnIntent)
            // setResult must come before finish so the result reaches the launching screen.
            it.finish()
        }
    }

    override fun enableNext(enable: Boolean) {
        requireView().findViewById<Button>(R.id.nextButton).isEnabled = enable
    }
}

/*
 * Shows the add-info step, which the presenter drives through the View interface: it pushes rows
 * via setValues, toggles loading and the next button, and asks for the variant screen to open.
 * User actions flow back to the presenter as value taps, next clicks and the reset menu item. The
 * variant screen is started for a result under request code 91. Its outcome decides whether this
 * screen finishes and whether it passes that result on to its own caller.
 */
package velrerex.consumer.privateseller.createad.selection.addinfo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.data.privateseller.info.VehicleInfo
import velrerex.consumer.privateseller.createad.entity.PreData
import velrerex.consumer.privateseller.createad.selection.variant.CadVariantActivity
import velrerex.utilities.toVisibility

class CadAddInfoFragment : BaseFragment<CadAddInfoPresenter>(), CadAddInfoPresenter.View {

    private lateinit var adapter: CadAddInfoAdapter

    /**
     * Set by showVariantList; when true, a non-OK result from the variant screen leaves this
     * screen open instead of finishing it.
     */
    private var handledFilter = false

    companion object {

        fun newInstance(preData: PreData): CadAddInfoFragment {
            return CadAddInfoFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("predata", preData)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the reset item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_cad_add_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.nextButton).setOnClickListener {
            presenter.onNextClick()
        }

        // Runs in onViewCreated because View callbacks such as setValues and showLoading use
        // requireView, which throws while no view exists.
        presenter.init()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.fragment_cad_add_info, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val handled: Boolean

        if (item.itemId == R.id.action_reset) {
            presenter.onResetClick()
            handled = true
        } else handled = super.onOptionsItemSelected(item)

        return handled
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only results of the variant screen started in showVariantList are handled here; an OK
        // result is forwarded with its data to this activity's caller, and this activity then
        // closes.
        if (requestCode == 91) {
            this.activity?.apply {
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK, data)
                    finish()
                } else if (!handledFilter) {
                    finish()
                }
            }
        }
    }

    override fun setValues(itemList: List<CadAddInfoItem>) {
        // The first call builds the adapter and sets up the list; later calls hand the new rows to
        // the existing adapter, which rebinds the values in place.
        if (!::adapter.isInitialized) {
            adapter = CadAddInfoAdapter(itemList) { valueKey, value ->
                presenter.onValueSelected(valueKey, value)
            }

            requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
                layoutManager = LinearLayoutManager(this@CadAddInfoFragment.context)
                addItemDecoration(DividerItemDecoration(this@CadAddInfoFragment.context, DividerItemDecoration.VERTICAL))
                adapter = this@CadAddInfoFragment.adapter
            }
        } else adapter.updateValues(itemList)
    }

    /**
     * The progress bar and the content are always shown opposite each other.
     */
    override fun showLoading(show: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = show.toVisibility()
        requireView().findViewById<ConstraintLayout>(R.id.contentLayout).visibility = (!show).toVisibility()
    }

    override fun showVariantList(preData: PreData, vehicleList: List<VehicleInfo>, handledFilter: Boolean) {
        this.handledFilter = handledFilter
        context?.apply {
            val intent = CadVariantActivity.getIntent(this, preData, vehicleList)
            startActivityForResult(intent, 91)
        }
    }

    override fun enableNext(enable: Boolean) {
        requireView().findViewById<Button>(R.id.nextButton).isEnabled = enable
    }

}

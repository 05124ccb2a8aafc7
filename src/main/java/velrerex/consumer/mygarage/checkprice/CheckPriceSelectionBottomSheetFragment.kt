/*
 * Bottom sheet that lists the choices for one level of the check-price form, with a search box
 * that filters the list. newInstance stores the type code and the values in the arguments, and
 * onViewCreated reads them back, picks a header for the type and builds the adapter. Tapping an
 * item dismisses the sheet and reports the type, value and index to a callback. That callback is
 * resolved in onAttach from either the host context or the parent fragment.
 */
package velrerex.consumer.mygarage.checkprice

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import velrerex.consumer.R
import velrerex.consumer.utility.common.arg
import velrerex.utilities.ui.SimpleTextWatcher

class CheckPriceSelectionBottomSheetFragment : BottomSheetDialogFragment() {

    private var callback: Callback? = null
    private var type = 0
    private var values = listOf<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_check_price_selection_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        type = arg.getInt(ARG_TYPE)
        // Values missing from the arguments give an empty list rather than a failure.
        values = arg.getStringArrayList(ARG_VALUES)?.toList() ?: emptyList()

        requireView().findViewById<TextView>(R.id.labelTextView).apply {
            setText(
                when (type) {
                    1 -> R.string.create_ad_label_year_header
                    2 -> R.string.create_ad_label_make_header
                    3 -> R.string.create_ad_label_model_header
                    4 -> R.string.create_ad_label_variant_header
                    5 -> R.string.create_ad_label_transmission
                    6 -> R.string.create_ad_msg_enter_mileage
                    else -> throw IllegalArgumentException("Non existent type")
                }
            )
        }

        val adapter = CheckPriceAdapter(values.toList(), object : CheckPriceAdapter.Callback {
            // The sheet is dismissed before the callback fires. item.first is forwarded as the
            // index that the presenter uses for its mileage lookup.
            override fun onItemClick(item: Pair<Int, String>) {
                dismiss()
                callback?.onItemSelected(type, item.second, item.first)
            }
        })

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            this.adapter = adapter
        }

        requireView().findViewById<TextInputEditText>(R.id.searchEditText).apply {
            addTextChangedListener(object : SimpleTextWatcher() {
                // Every text change re-filters the adapter with the full current text.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    adapter.filter(s.toString())
                }
            })
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The context is checked first, so the host activity wins when both it and the parent
        // fragment implement Callback.
        when {
            context is Callback -> callback = context
            parentFragment is Callback -> callback = parentFragment as Callback
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that no selection is reported to a host the sheet has left.
        callback = null
    }

    interface Callback {
        fun onItemSelected(type: Int, value: String, index: Int)
    }

    companion object {
        private const val ARG_TYPE = "type"
        private const val ARG_VALUES = "values"

        fun newInstance(
            values: List<String>,
            type: Int
        ): CheckPriceSelectionBottomSheetFragment {

            return CheckPriceSelectionBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TYPE, type)
                    // A Bundle only takes an ArrayList of strings, so the list is copied into one.
                    putStringArrayList(ARG_VALUES, ArrayList(values))
                }
            }

        }
    }
}

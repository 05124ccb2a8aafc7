/*
 * Shows one group of specifications as a vertical list. `newInstance` stores the group as JSON and
 * the multiline flag in the fragment arguments. `onViewCreated` parses them back and gives them to
 * `SpecsListAdapter`. Keeping the data in arguments lets it survive when the fragment is
 * recreated.
 */
package velrerex.consumer.cardetails.specs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import velrerex.consumer.R
import velrerex.consumer.base.ICarFragment
import velrerex.consumer.util.GSON
import velrerex.consumer.util.toJson
import velrerex.consumer.utility.DividerItemDecoration
import velrerex.consumer.utility.common.arg

class SpecsInfoFragment : ICarFragment() {

    companion object {
        private const val ARG_DATA = "list"
        private const val ARG_MULTILINE = "multiline"

        /**
         * Maps each row title to its list of values; calling `toJson` turns it into a string so it
         * fits in the `Bundle`.
         */
        fun newInstance(isMultiline: Boolean, dataMap: Map<String, List<String>>): SpecsInfoFragment {
            return SpecsInfoFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_DATA, dataMap.toJson())
                    putBoolean(ARG_MULTILINE, isMultiline)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_specs_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The anonymous `TypeToken` keeps the generic `Map<String, List<String>>` type for Gson; a
        // missing argument parses "{}" into an empty map.
        val map = GSON.fromJson<Map<String, List<String>>>(arg.getString(ARG_DATA, "{}"), object : TypeToken<Map<String, List<String>>>() {}.type)
        val isMultiline = arg.getBoolean(ARG_MULTILINE)

        // With an empty map the `RecyclerView` gets no layout manager, adapter or divider, so it
        // shows nothing.
        if(map.isNotEmpty()) {
            view.findViewById<RecyclerView>(R.id.recyclerView).apply {
                layoutManager = LinearLayoutManager(this@SpecsInfoFragment.context)
                // The same flag picks the row layout and the value formatting inside the adapter.
                adapter = SpecsListAdapter(isMultiline, map)

                addItemDecoration(DividerItemDecoration(this@SpecsInfoFragment.context, 1, false))
            }
        }
    }
}

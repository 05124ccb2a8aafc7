/*
 * Binds one row per map entry, with the key as the title and the values below it. The entries are
 * copied into a list once, so each position indexes a fixed entry. The multiline flag picks both
 * the row layout and whether the value is one string or a dashed list.
 */
package velrerex.consumer.cardetails.specs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import velrerex.consumer.R
import velrerex.utilities.ui.BaseAdapter

class SpecsListAdapter(private val multiline: Boolean, map: Map<String, List<String>>) : BaseAdapter<SpecsListAdapter.ViewHolder>() {

    /**
     * Row order follows the iteration order of the map that was passed in.
     */
    private val specs = map.entries.toList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // `flt` is called on the parent with a layout id and its result becomes the holder's view.
        return ViewHolder(parent.flt(if(multiline) R.layout.row_specs_multiline else R.layout.row_specs))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(specs[position])
    }

    override fun getItemCount(): Int = specs.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val titleTextView = view.findViewById<TextView>(R.id.titleTextView)
        private val valueTextView = view.findViewById<TextView>(R.id.valueTextView)

        fun bind(spec: Map.Entry<String, List<String>>) {
            titleTextView.text = spec.key

            // The value is shown only when the first element is non-empty. Both branches set
            // visibility because a recycled holder may still be `GONE` from an earlier row.
            if(spec.value.isNotEmpty() && spec.value[0].isNotEmpty()) {
                valueTextView.visibility = View.VISIBLE
                // Single-line rows show only the first element, so ["4 doors", "x"] displays "4
                // doors".
                valueTextView.text = if(!multiline) {
                    spec.value[0]
                } else {
                    // Blank entries are dropped and each remaining one gets a dash, so ["ABS", "
                    // ", "ESP"] becomes "- ABS\n- ESP".
                    spec.value
                        .filterNot { it.isBlank() }
                        .joinToString(prefix = "- ", separator = "\n- ")
                }
            }else
                valueTextView.visibility = View.GONE
        }
    }
}

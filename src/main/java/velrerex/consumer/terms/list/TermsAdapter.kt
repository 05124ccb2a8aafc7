/*
 * Lists terms items in a RecyclerView, each row bound through data binding to its item and to the
 * shared click callback.
 */
package velrerex.consumer.terms.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrerex.consumer.databinding.RowTermsBinding
import velrerex.consumer.terms.TermsItem

class TermsAdapter(private val termsList: List<TermsItem>,
                   private var callback: Callback): RecyclerView.Adapter<TermsAdapter.TermsViewHolder>() {
    interface Callback {
        fun onTermsClick(item: TermsItem)

    }

    inner class TermsViewHolder(val bind: RowTermsBinding): RecyclerView.ViewHolder(bind.root) {
        fun bind(item: TermsItem) {
            bind.item = item
        }

        init {
            // The callback is set once when the holder is created; binding the holder to a new
            // position only swaps the item.
            bind.callback = callback
        }
    }

    /**
     * Taken from the first parent's context and reused for every later row.
     */
    private var inflater: LayoutInflater? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TermsViewHolder {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.context)
        }
        return TermsViewHolder(RowTermsBinding.inflate(inflater!!, parent, false))
    }

    override fun onBindViewHolder(holder: TermsViewHolder, position: Int) {
        holder.bind(termsList[position])
    }

    override fun getItemCount(): Int = termsList.size
}

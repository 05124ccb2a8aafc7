/*
 * Shows contact options in a RecyclerView, with one row layout for each kind of ContactItem:
 * message, call or AltChat. getItemViewType picks the view type, and onCreateViewHolder uses it to
 * choose the holder. Each holder sets its row click listener once, when it is created, and
 * forwards clicks to the Callback using the item from its latest bind. Message rows carry no data,
 * so they are never bound.
 */
package velrerex.consumer.contact

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import velrerex.consumer.R
import velrerex.utilities.toVisibility
import velrerex.utilities.ui.BaseAdapter

class ContactAdapter(
    private val items: List<ContactItem>,
    private val callback: Callback
) : BaseAdapter<RecyclerView.ViewHolder>() {

    interface Callback {
        fun onMessageClick()
        fun onCallClick(number: String)
        fun onAltChatClick(item: ContactItem.AltChat)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        TYPE_MSG -> MsgHolder(flt(parent, R.layout.row_contact_msg))
        TYPE_ALT_CHAT -> AltChatHolder(flt(parent, R.layout.row_contact_alt_chat))
        else -> CallHolder(flt(parent, R.layout.row_contact_call))
    }

    /**
     * MsgHolder has no bind, so only call and AltChat rows are filled. The casts rely on
     * getItemViewType having chosen the holder for this same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CallHolder -> holder.bind(items[position] as ContactItem.Call)
            is AltChatHolder -> holder.bind(items[position] as ContactItem.AltChat)
        }
    }

    override fun getItemCount() = items.size

    /**
     * Anything that is neither Message nor AltChat maps to TYPE_CALL, which among the three sealed
     * subclasses means Call. This must stay in step with the else branch in onCreateViewHolder and
     * the cast in onBindViewHolder.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is ContactItem.Message -> TYPE_MSG
        is ContactItem.AltChat -> TYPE_ALT_CHAT
        else -> TYPE_CALL
    }

    inner class MsgHolder(view: View) : RecyclerView.ViewHolder(view) {

        init {
            view.findViewById<ConstraintLayout>(R.id.rowLayout).setOnClickListener { callback.onMessageClick() }
        }
    }

    inner class CallHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val titleTextView = view.findViewById<TextView>(R.id.titleTextView)
        private val subtitleTextView = view.findViewById<TextView>(R.id.subtitleTextView)

        /**
         * The click listener reads this when the click happens, not when the listener is set.
         * After a holder is recycled, a click therefore reports the most recently bound number.
         */
        private lateinit var item: ContactItem.Call

        init {
            view.findViewById<ConstraintLayout>(R.id.rowLayout).setOnClickListener { callback.onCallClick(item.number) }
        }

        fun bind(item: ContactItem.Call) {
            this.item = item

            titleTextView.text = item.number
            // A blank title hides the subtitle. For example, a Call built with the default empty
            // title shows only its number.
            subtitleTextView.visibility = item.title.isNotBlank().toVisibility()
            subtitleTextView.text = item.title
        }
    }

    inner class AltChatHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val titleTextView = view.findViewById<TextView>(R.id.titleTextView)

        private lateinit var item: ContactItem.AltChat

        init {
            view.findViewById<ConstraintLayout>(R.id.rowLayout).setOnClickListener { callback.onAltChatClick(item) }
        }

        fun bind(item: ContactItem.AltChat) {
            this.item = item

            titleTextView.text = item.title
        }
    }
}

/**
 * These are view-type ids; they only need to differ from each other.
 */
private const val TYPE_MSG = 1
private const val TYPE_CALL = 2
private const val TYPE_ALT_CHAT = 3

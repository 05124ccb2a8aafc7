package velrerex.utilities.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * [BaseAdapter] to simplify [View] inflate.
 */
abstract class BaseAdapter<T : RecyclerView.ViewHolder> : RecyclerView.Adapter<T>() {

    private lateinit var inflater: LayoutInflater


    /**
     * Attaches to the parent ViewGroup for layout params but passes false, because RecyclerView
     * adds item views itself.
     */
    protected infix fun ViewGroup.flt(layoutId: Int): View {
        // The inflater is created lazily from the first parent's context and reused for later
        // calls.
        if (!::inflater.isInitialized) {
            inflater = LayoutInflater.from(context)
        }
        return inflater.inflate(layoutId, this, false)
    }

    /**
     * Form of [flt] taking the parent as its first argument, as some adapters call it.
     */
    @JvmName("fltInParent")
    protected fun flt(parent: ViewGroup, layoutId: Int): View = parent.flt(layoutId)

}

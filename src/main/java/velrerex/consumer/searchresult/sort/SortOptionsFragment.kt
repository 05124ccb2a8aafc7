/*
 * Bottom sheet listing the sort options, created through newInstance with the position to
 * preselect; that position is read back from the arguments when the view is built. A row tap gets
 * the old and new positions from SortOptionsAdapter. If the position changed, it is turned into a
 * SortType by ordinal and sent to Callbacks, and the sheet is then dismissed. Callbacks come from
 * the host context in onAttach or from the parent fragment in onViewCreated. Because onViewCreated
 * runs later, the parent fragment wins when both implement it, and the reference is cleared on
 * detach.
 */
package velrerex.consumer.searchresult.sort

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import velrerex.consumer.R
import velrerex.consumer.entity.SortType
import velrerex.consumer.utility.common.getArg

/**
 * Locator : velrerex.consumer.searchresult.sort
 * ClassName : SortOptionsFragment
 */
internal class SortOptionsFragment :BottomSheetDialogFragment(){



    /**
     * This stays null when neither host implements Callbacks, and sort changes are then dropped.
     */
    private var callbacks : Callbacks? = null

    interface Callbacks{
        /**
         * The empty default body lets an implementer skip handling.
         */
        fun onSortChange(sortType: SortType) {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sort_options,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)
        val parentFragment = parentFragment
        if (parentFragment is Callbacks) {
            this.callbacks = parentFragment
        }
        // Without the argument, BEST_MATCH's ordinal is preselected. Positions are SortType
        // ordinals, so the label array must follow the enum's order.
        val pos:Int = getArg().getInt(ARG_PRESELECTED_POS,SortType.BEST_MATCH.ordinal)

        requireView().findViewById<ImageButton>(R.id.closeButton).setOnClickListener{
            dismiss()
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply{
            this.layoutManager = LinearLayoutManager(this.context)
            this.addItemDecoration(DividerItemDecoration(this.context,DividerItemDecoration.VERTICAL ))
            this.isNestedScrollingEnabled = false
            this.adapter = SortOptionsAdapter(this.context,pos){old,new->
                if(old != new){
                    callbacks?.onSortChange(SortType.values()[new])
                }
                dismiss()
            }
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Callbacks) {
            this.callbacks = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        callbacks = null
    }

    companion object {

        private const val ARG_PRESELECTED_POS = "pre_pos"

        fun newInstance(preselectedPos:Int): SortOptionsFragment {
            return SortOptionsFragment().apply{
                arguments = Bundle().also {
                    it.putInt(ARG_PRESELECTED_POS,preselectedPos)
                }
            }
        }
    }
}

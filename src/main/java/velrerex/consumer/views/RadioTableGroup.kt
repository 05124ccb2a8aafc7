/*
 * Keeps at most one radio button checked across a table whose buttons sit inside rows rather than
 * as its direct children. Every button under an added view gets childListener, so a tap is routed
 * through it: the previously checked button is unchecked and the new id is recorded. check changes
 * the button states itself and records the id the same way. Every change of checkedId passes
 * through setCheckedId, and only there is the outside listener told.
 */
package velrerex.consumer.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.TableLayout

/**
 * A radio group laid out as a table: its radio buttons sit inside rows (or deeper) and still act as
 * one group, checking one unchecks the one checked before. Works like RadioGroup: [check] by id,
 * and the listener hears every change of the checked id.
 */
class RadioTableGroup @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : TableLayout(context, attrs) {

    interface OnCheckedChangeListener {
        fun onCheckedChanged(group: RadioTableGroup, checkedId: Int)
    }

    /**
     * View.NO_ID means no button is checked.
     */
    private var checkedId = View.NO_ID
    private var listener: OnCheckedChangeListener? = null
    // Set while the group itself changes button states, so those changes are not taken as taps.
    private var protectFromCheckedChange = false

    private val childListener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
        if (protectFromCheckedChange || !isChecked) return@OnCheckedChangeListener
        // E.g. A is checked and the user taps B. B's callback arrives with isChecked true, A is
        // unchecked under the flag so its own callback returns early, and B's id becomes checkedId
        // and is reported. Unchecking callbacks are ignored, since only a new check changes the
        // selection.
        protectFromCheckedChange = true
        if (checkedId != View.NO_ID) setCheckedStateForView(checkedId, false)
        protectFromCheckedChange = false
        setCheckedId(button.id)
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    fun check(id: Int) {
        // Checking the already checked button changes nothing and tells nobody.
        if (id != View.NO_ID && id == checkedId) return
        // Without the flag, checking the new button would run childListener and report the id a
        // second time. Passing View.NO_ID only unchecks the current button and reports NO_ID, even
        // when nothing was checked.
        protectFromCheckedChange = true
        if (checkedId != View.NO_ID) setCheckedStateForView(checkedId, false)
        if (id != View.NO_ID) setCheckedStateForView(id, true)
        protectFromCheckedChange = false
        setCheckedId(id)
    }

    // Rows arrive with their buttons already inflated, so each added subtree is hooked up at once.
    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        // Only the buttons inside the subtree at the moment it is added are hooked by this walk.
        hookRadioButtons(child)
    }

    private fun hookRadioButtons(view: View) {
        when (view) {
            is RadioButton -> {
                // A button that arrives already checked takes over the selection. If several are
                // checked when added, the last one hooked stays checked, and the listener is told
                // of each one.
                if (view.isChecked) {
                    protectFromCheckedChange = true
                    if (checkedId != View.NO_ID) setCheckedStateForView(checkedId, false)
                    protectFromCheckedChange = false
                    setCheckedId(view.id)
                }
                view.setOnCheckedChangeListener(childListener)
            }
            is ViewGroup -> (0 until view.childCount).forEach { hookRadioButtons(view.getChildAt(it)) }
        }
    }

    private fun setCheckedId(id: Int) {
        checkedId = id
        listener?.onCheckedChanged(this, id)
    }

    /**
     * findViewById searches the whole table, so button ids have to be unique within it; a view
     * with that id that is not a RadioButton is left alone.
     */
    private fun setCheckedStateForView(viewId: Int, checked: Boolean) {
        (findViewById<View>(viewId) as? RadioButton)?.isChecked = checked
    }
}

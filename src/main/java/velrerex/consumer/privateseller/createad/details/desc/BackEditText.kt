package velrerex.consumer.privateseller.createad.details.desc

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import com.google.android.material.textfield.TextInputEditText
import velrerex.consumer.R

class BackEditText
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr) {

    // Only one listener is kept; setting another replaces the previous one.
    private var backClick: (() -> Unit)? = null

    fun setOnBackClickListener(block: () -> Unit) {
        backClick = block
    }

    // Called before the keyboard handles the key, so back is seen even while the IME is open
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Fires for both the down and up events of a back press, so the listener can run twice per
        // press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backClick?.invoke()
        }
        // The key is still passed on, so the IME keeps its own back handling.
        return super.onKeyPreIme(keyCode, event)
    }


}

package velrerex.consumer.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.roundToInt

/**
 * A view to allow for blanking out some areas.
 *
 * It supports adding and undoing multiple blanks.
 */
class BlankView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val blankList = mutableListOf<InnerBlank>()
    private var innerBlank: InnerBlank? = null

    private var initialX = 0f
    private var initialY = 0f
    private var blankWidth = 0f
    private var blankHeight = 0f

    /**
     * add a new blank.
     * it won't be actually added until you call [addBlank].
     */
    fun startBlanking() {
        // Calling again while a blank is already being edited does nothing, so its position and
        // size are kept.
        if (innerBlank?.isActivated == true) return

        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        // A blank kept after cancelBlanking is never the case, so this only reuses an existing
        // inactive editor; its size is restored from the last stored width and height.
        val newLp = innerBlank?.run {
            layoutParams.also {
                it.width = blankWidth.roundToInt()
                it.height = blankHeight.roundToInt()
            }
        }
        if (newLp == null) {
            // A first blank takes half the width and a third of the height, centred: a 900x600
            // view gives 450x200 at (225, 200).
            blankWidth = viewWidth / 2
            blankHeight = viewHeight / 3
            initialX = (viewWidth - blankWidth) / 2
            initialY = (viewHeight - blankHeight) / 2
            val blank = InnerBlank(context)
            blank.layoutParams = LayoutParams(
                blankWidth.roundToInt(),
                blankHeight.roundToInt()
            )
            this.addView(blank)
            innerBlank = blank
        }

        // Position is reset each time, so a reused blank reappears centred.
        innerBlank?.run {
            isActivated = true
            x = initialX
            y = initialY
        }
    }

    /**
     * removes the blank that was added using [startBlanking].
     */
    fun cancelBlanking() = innerBlank?.run {
        // Removing the view also drops it from editing; the blank list is untouched.
        this@BlankView.removeView(this@run)
        innerBlank = null
    }

    /**
     * adds the blank that was added using [startBlanking].
     * it stays shown, but can no longer be moved or resized.
     */
    fun addBlank() = innerBlank?.let {
        // Once in the list the blank is deactivated, which stops touch handling and hides its
        // handles.
        blankList.add(it)
        it.isActivated = false
        innerBlank = null
        invalidate()
    }

    /**
     * returns whether there is any added blanks
     */
    fun hasBlanks() = blankList.isNotEmpty()

    /**
     * removes the last added blank, unless a blank is currently being edited
     */
    fun undoBlank() = when {
        // Undo is refused while a blank is being edited, so only finished blanks are removed,
        // newest first.
        innerBlank != null -> null
        blankList.isNotEmpty() -> blankList
        else -> null
    }?.run {
        this@BlankView.removeView(removeAt(lastIndex))
        invalidate()
    }
}

/*
 * Draws a fixed prefix and suffix string inside a Material text input, to the left and right of
 * the editable text. Both come from one attribute split at a single '~'. Their colors come from
 * two color state lists, which fall back to the field's own text colors. onMeasure measures the
 * affix strings, and the padding overrides widen the compound padding by those widths so the
 * editable text moves inward. onDraw then paints the affixes into that reserved space, while
 * updateTextColors resolves the state lists against the current drawable state whenever a list is
 * set or the state changes.
 */
package velrerex.consumer.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import velrerex.consumer.R

class PreSubEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr) {

    /**
     * Bounds of the prefix and suffix text, refreshed on each measure; only their widths feed the
     * padding overrides.
     */
    private val prefixRect = Rect()
    private val subfixRect = Rect()

    /**
     * Colors resolved from the state lists for the current drawable state; onDraw paints with
     * these instead of resolving the lists on every frame.
     */
    private var curSubTextColor: Int = 0
    private var curPreTextColor: Int = 0
    /**
     * Width of two spaces in the current paint, used as the gap between an affix and the editable
     * text.
     */
    private var fixSpacing: Int = 0

    private var prefix: String = ""

    private var subfix: String = ""

    private lateinit var subTextColor: ColorStateList
    private lateinit var preTextColor: ColorStateList

    init {
        attrs?.let {
            val arr = context.obtainStyledAttributes(it, R.styleable.PreSubEditText, 0, 0)
            // Attribute indices within R.styleable.PreSubEditText
            val subPreHint = arr.getString(0) ?: ""
            val preTextColor = arr.getColorStateList(1)
            val subTextColor = arr.getColorStateList(2)

            this.subTextColor = subTextColor ?: this.textColors
            this.preTextColor = preTextColor ?: this.textColors
            this.updateTextColors()
            
            if (subPreHint.isNotBlank()) {
                // A hint of "$~ USD" gives prefix "$" and suffix " USD"; "~kg" gives an empty
                // prefix, which is then neither drawn nor padded.
                require(subPreHint.contains("~")) { "'~' symbol is required in subPreText for formatting" }
                subPreHint.split('~').let {
                    // Splitting a string with one '~' yields exactly two parts; more '~' yield
                    // more parts and reach the throw below through the null branch.
                    if(it.size <= 2) {
                        prefix = it[0]
                        subfix = it[1]
                    } else {
                        null
                    }
                } ?: throw IllegalArgumentException("Only one '~' symbol is allowed in subPreText")
            }
            arr.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val textPaint = paint
        // Measured before super.onMeasure so the compound padding overrides already report the
        // affix widths while the text layout is sized.
        textPaint.getTextBounds(prefix, 0, prefix.length, prefixRect)
        textPaint.getTextBounds(subfix, 0, subfix.length, subfixRect)
        fixSpacing = textPaint.measureText("  ").toInt()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val textPaint: TextPaint = paint
        val curTextColor: Int = textPaint.color
        canvas.save()
        // Shifting by scrollX cancels the horizontal scroll of the text, so the affixes stay in
        // place while the editable text scrolls under them.
        canvas.translate(scrollX.toFloat(), 0f)
        if (prefix.isNotEmpty()) {
            // Uses the parent's padding, not the widened one, so the prefix sits at the original
            // left edge of the content area.
            val x: Float = super.getCompoundPaddingLeft().toFloat()
            val y: Float = baseline.toFloat()
            textPaint.color = curPreTextColor
            canvas.drawText(prefix, x, y, textPaint)
        }
        // Example: width 300, base right padding 20, suffix width 40 and spacing 10 give
        // compoundPaddingRight 70 and x = 300 - 70 + 10 = 240, so the suffix spans about 240 to
        // 280 and leaves the original 20 of padding.
        if (subfix.isNotEmpty()) {
            // width is in this view's own coordinates, so the suffix x does not depend on the
            // view's left position.
            val x: Float = (width - compoundPaddingRight + fixSpacing).toFloat()
            val y: Float = baseline.toFloat()
            textPaint.color = curSubTextColor
            canvas.drawText(subfix, x, y, textPaint)
        }
        canvas.restore()
        // The paint is shared with the editable text, so its color is put back for the next text
        // draw.
        textPaint.color = curTextColor
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        if (this.subTextColor.isStateful || this.preTextColor.isStateful) {
            updateTextColors()
        }
    }

    fun setPreTextColor(color: Int) = setPreTextColor(ColorStateList.valueOf(color))

    fun setPreTextColor(colors: ColorStateList) {
        this.preTextColor = colors
        updateTextColors()
    }

    fun setSubTextColor(color: Int) = setSubTextColor(ColorStateList.valueOf(color))

    fun setSubTextColor(colors: ColorStateList) {
        this.subTextColor = colors
        updateTextColors()
    }

    private fun updateTextColors() {
        val curState = drawableState

        var needInvalidate = false

        val color = this.preTextColor.getColorForState(curState, 0)
        if (color != curPreTextColor) {
            // Asks for a redraw only when the changed color belongs to an affix that is actually
            // shown.
            needInvalidate = prefix.isNotBlank()
            curPreTextColor = color
        }

        val colorSub = this.subTextColor.getColorForState(curState, 0)
        if (colorSub != curSubTextColor) {
            needInvalidate = needInvalidate || subfix.isNotBlank()
            curSubTextColor = colorSub
        }

        if (needInvalidate) {
            invalidate()
        }
    }

    /**
     * Widening the left padding moves the editable text and caret past the prefix plus the spacing
     * gap.
     */
    public override fun getCompoundPaddingLeft(): Int {
        return if (prefix.isNotEmpty())
            super.getCompoundPaddingLeft() + prefixRect.width() + fixSpacing
        else
            super.getCompoundPaddingLeft()
    }

    public override fun getCompoundPaddingRight(): Int {
        return if (subfix.isNotEmpty())
            super.getCompoundPaddingRight() + subfixRect.width() + fixSpacing
        else
            super.getCompoundPaddingRight()
    }
}

/*
 * Builds a bottom sheet that confirms a product action. It has a grey rounded panel with a success
 * image and up to three lines of description, a black pill-shaped row with a basket icon and the
 * title, and a white bordered button showing buttonText. Each child view is created lazily on
 * first use inside setupViews, and its size is taken as a fraction of the screen width, so the
 * sheet scales with the device. Tapping the black row dismisses the sheet and then calls
 * onBasketButtonClicked, while the white button only dismisses. Each dismissal calls onDismiss and
 * then detaches the views from the two layouts.
 */
package com.fentavio.storyly.storylypresenter.product

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.fentavio.storyly.R
import com.fentavio.storyly.styling.StorylyTheme
import com.fentavio.storyly.util.ScreenUtil
import com.fentavio.storyly.util.ViewUtils
import com.fentavio.storyly.util.ui.ShapeDrawables
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The three strings go to three places: title to the black row, buttonText to the white button and
 * description to the grey panel. A null string leaves that view without text.
 */
internal class ProductSuccessDialog(
    context: Context,
    private val storylyTheme: StorylyTheme,
    private val title: String?,
    private val buttonText: String?,
    private val description: String?,
    private var onBasketButtonClicked: (() -> Unit),
    private var onDismiss: (() -> Unit)
) : BottomSheetDialog(context, R.style.StorylySuccessSheetTheme) {
    /**
     * Root of the sheet. These lazy views are created in the order setupViews first reads them,
     * not in the order they are declared here.
     */
    private val contentLayout by lazy { LinearLayout(context).apply { orientation = LinearLayout.VERTICAL } }
    private val summaryLayout by lazy { createSummaryContainer() }
    private val successImage by lazy { createSuccessImageView() }
    private val descriptionText by lazy { createDescriptionText() }
    private val buttonRow by lazy { createButtonRow() }
    private val titleText by lazy { createTitleTextView() }
    private val basketImage by lazy { createBasketImageView() }
    private val actionButton by lazy { createActionButton() }

    /**
     * setupViews fills contentLayout before it is passed to setContentView, so the sheet gets a
     * complete view tree.
     */
    init {
        setupViews()
        setContentView(contentLayout, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            gravity = Gravity.BOTTOM
        })
    }

    /**
     * Every dimension comes from the screen width. For example, at 1080 px the panel height is 419
     * and the side margin is 48. btnHeight is 122, because 0.11388888888 × 1080 is just under 123
     * and toInt truncates it. From that, the corners are 61.0 and the icon is 48 px.
     */
    private fun setupViews() {
        val dialogWidth = (ScreenUtil.screenSize().width() * 0.388).toInt()
        val marginBottom = (ScreenUtil.screenSize().width() * 0.07).toInt()
        val marginRow = (ScreenUtil.screenSize().width() * 0.07).toInt()
        val successImageSize = (dialogWidth * 0.28).toInt()
        val successImageTopMargin = (successImageSize * 0.3).toInt()
        val margin = (ScreenUtil.screenSize().width() * 0.0445).toInt()
        val horizontalPadding = (ScreenUtil.screenSize().width() * 0.0445).toInt()
        val btnHeight = (ScreenUtil.screenSize().width() * 0.11388888888).toInt()
        val btnCorners = (btnHeight / 2).toFloat()
        val bvsCorners = (btnHeight * 0.2).toInt()
        val bvsHeight = (btnHeight * 0.4).toInt()
        val btnPadding = (ScreenUtil.screenSize().width() * 0.027265).toInt()
        val btnBorderWidth = (btnHeight * 0.024).toInt()

        // The chained let calls discard their receiver and only put the steps in order. Children
        // are attached to contentLayout first, then each inner container is filled and styled.
        contentLayout.run {
            addView(summaryLayout, LinearLayout.LayoutParams(MATCH_PARENT, dialogWidth).apply {
                setMargins(margin, marginBottom, margin, marginBottom)
            })
            addView(buttonRow, LinearLayout.LayoutParams(MATCH_PARENT, btnHeight).apply {
                setMargins(horizontalPadding, 0, horizontalPadding, 0)
            })
            addView(actionButton, LinearLayout.LayoutParams(MATCH_PARENT, btnHeight).apply {
                setMargins(horizontalPadding, btnPadding, horizontalPadding, marginRow)
            })
        }.let {
            summaryLayout.run {
                // The image is a square 28% of the panel height, 117 px at 1080, pushed down by
                // 30% of its own size, 35 px.
                addView(successImage, LinearLayout.LayoutParams(successImageSize, successImageSize).apply {
                    topMargin = successImageTopMargin
                })
                addView(descriptionText, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    // Weight 1 lets the description take the panel height left over below the
                    // image.
                    weight = 1f
                    setMargins(margin * 2, 0, margin * 2 ,0)
                })
                // Corner radius is 10% of the panel height, 41.9 px at a 1080 px screen.
                background = createSummaryBackground((dialogWidth * 0.1).toFloat())

                descriptionText.run {
                    text = this@ProductSuccessDialog.description
                    typeface = storylyTheme.typeface
                    // Line height is 13.5% of the panel height, 56 px at 1080. The text size is
                    // 85% of that unrounded value, about 48 px, which leaves spacing between
                    // lines.
                    setLineHeight((dialogWidth * 0.135).toInt())
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, (dialogWidth * 0.135 * 0.85).toFloat())
                }
            }
        }.let {
            buttonRow.run {
                // Corner radius equals half the row height, so the ends are fully rounded.
                background = createButtonRowBackground(btnCorners)
                addView(basketImage, LinearLayout.LayoutParams(bvsHeight, bvsHeight).apply {
                    // The gap between icon and title is 20% of the button height, 24 px at 1080.
                    marginEnd = bvsCorners
                })
                addView(titleText, ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
            }
        }.let {
            titleText.run {
                // View.foreground can only be set on API 23 and above, so older devices skip this
                // step.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    foreground = null
                }

                text = title
                typeface = storylyTheme.typeface
                // Text size is 0.414 × 0.85 of the button height, about 42.9 px for a 122 px
                // button. The white button below uses the same size.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, (btnHeight * 0.414 * 0.85).toFloat())
            }
        }.let {
            actionButton.run {
                text = buttonText
                typeface = storylyTheme.typeface
                setTextSize(TypedValue.COMPLEX_UNIT_PX, (btnHeight * 0.414 * 0.85).toFloat())
                // The border width is 2.4% of the button height, truncated to 2 at 122 px.
                background = createButtonBackground(btnCorners, btnBorderWidth)
            }
        }
    }

    private fun createSummaryContainer(): LinearLayout {
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }
    }

    private fun createSuccessImageView(): AppCompatImageView {
        return AppCompatImageView(context).apply {
            setImageResource(R.drawable.st_success)
            scaleType = ImageView.ScaleType.FIT_XY
        }
    }

    private fun createDescriptionText(): AppCompatTextView {
        return AppCompatTextView(context).apply {
            ellipsize = TextUtils.TruncateAt.END
            // The description is limited to three lines and ends with an ellipsis if it is longer.
            maxLines = 3
            minLines = 1
            includeFontPadding = false
            setHorizontallyScrolling(false)
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#212121"))
            textAlignment = View.TEXT_ALIGNMENT_GRAVITY
            ViewUtils.setupTextView(this)
        }
    }

    private fun createButtonRow(): LinearLayout {
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            // dismiss runs first, so onDismiss fires and the views are cleared before
            // onBasketButtonClicked is called.
            setOnClickListener {
                dismiss()

                // Call back
                onBasketButtonClicked()
            }
        }
    }

    private fun createTitleTextView(): AppCompatTextView {
        return AppCompatTextView(context).apply {
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 1
            minLines = 1
            includeFontPadding = false
            setHorizontallyScrolling(false)
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            textAlignment = View.TEXT_ALIGNMENT_GRAVITY
            ViewUtils.setupTextView(this)
        }
    }

    private fun createBasketImageView(): AppCompatImageView {
        return AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.st_basket)
        }
    }

    private fun createActionButton(): AppCompatButton {
        return AppCompatButton(context).apply {
            isAllCaps = false
            maxLines = 1
            minLines = 1
            ellipsize = TextUtils.TruncateAt.END
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // A null stateListAnimator removes the default press elevation animation, which
                // exists only from API 21.
                stateListAnimator = null
            }
            setOnClickListener {
                dismiss()
            }
        }
    }

    private fun createSummaryBackground(cornerRadius: Float): Drawable {
        // The border uses the same colour as the fill and has zero width, so only the fill and the
        // rounded corners show.
        return ShapeDrawables.createBackground(
            summaryLayout,
            backgroundColor = Color.parseColor("#F5F5F5"),
            backgroundCornerRadius =  cornerRadius,
            borderColor = Color.parseColor("#F5F5F5"),
            borderWidthDp = 0,
        )
    }

    private fun createButtonRowBackground(btnCorners: Float): Drawable {
        // Black fill and border at zero width give a solid pill shape behind the icon and title.
        return ShapeDrawables.createBackground(
            buttonRow,
            backgroundColor = Color.BLACK,
            backgroundCornerRadius =  btnCorners,
            borderColor = Color.BLACK,
            borderWidthDp = 0,
        )
    }

    private fun createButtonBackground(btnCorners: Float, borderWidth: Int): Drawable {
        // White fill with a light grey border whose width comes from setupViews.
        return ShapeDrawables.createBackground(
            actionButton,
            backgroundColor = Color.WHITE,
            backgroundCornerRadius =  btnCorners,
            borderColor = Color.parseColor("#E0E0E0"),
            borderWidthDp = borderWidth,
        )
    }

    /**
     * onDismiss runs after super.dismiss and before the views are cleared, so the callback still
     * sees the laid-out views. buttonRow keeps its own children; only summaryLayout and
     * contentLayout are emptied.
     */
    override fun dismiss() {
        super.dismiss()

        // Call back
        onDismiss()

        // Reset
        summaryLayout.removeAllViews()
        // setupViews runs only from init, so once contentLayout is emptied its children are not
        // attached again by this class.
        contentLayout.removeAllViews()
    }
}

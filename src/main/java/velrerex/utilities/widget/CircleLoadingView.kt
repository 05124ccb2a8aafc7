/*
 * Plays an endless flipping-icon loading animation by stacking three equally sized, centered image
 * views and rotating two of them around the Y axis. imageBelow holds the full background and an
 * icon, while imageSliceRight and imageSliceLeft hold the right and left halves of the current
 * icon through ClipDrawables. setColoredIcon builds the children and picks the icon set. Attaching
 * to a window starts startFlipAnim, whose chained animations call it again until the view is
 * detached.
 */
package velrerex.utilities.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import velrerex.utilities.commonui.R

class CircleLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Chooses between the colored and white icon sets and backgrounds; it is read from the
     * coloredIcon XML attribute before the first setColoredIcon call.
     */
    private var coloredIcon = false

    private lateinit var imageBelow: ImageView
    private lateinit var imageSliceLeft: ImageView
    private lateinit var imageSliceRight: ImageView
    /**
     * Checked before each new animation step, so the flip loop stops after the view leaves the
     * window; reattaching clears it and starts a new loop.
     */
    private var isDetached = false

    /**
     * Counts flips started. currentIndex is this count modulo the icon count, so with four icons a
     * count of 5 selects index 1.
     */
    private var currentCount: Int = 0
    private var currentIndex: Int = 0
    private lateinit var drawableResArr: IntArray

    init {
        context.obtainStyledAttributes(attrs, R.styleable.CircleLoadingView, defStyleAttr, 0).apply {
            coloredIcon = getBoolean(R.styleable.CircleLoadingView_coloredIcon, false)
            recycle()
        }

        // drawableResArr is not yet initialized here, so the early return in setColoredIcon is
        // skipped and the child views are created.
        setColoredIcon(coloredIcon)
    }

    private fun addBackgroundView(params: FrameLayout.LayoutParams): ImageView {
        val layout = AppCompatImageView(context)
        layout.layoutParams = params
        layout.scaleType = ImageView.ScaleType.CENTER
        addView(layout)
        return layout
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isDetached = false
        startFlipAnim()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isDetached = true
    }

    fun setColoredIcon(coloredIcon: Boolean) {
        // Skips the rebuild when the flag is unchanged, but only after a first call has
        // initialized drawableResArr.
        if (this.coloredIcon == coloredIcon && ::drawableResArr.isInitialized) return
        this.coloredIcon = coloredIcon
        drawableResArr = if (coloredIcon) COLORED_ICONS else WHITE_ICONS
        val size = resources.getDimensionPixelSize(R.dimen.commonui_circle_loading_view_size)
        // Half the icon size on every side, so the children sit inside a margin half their own
        // size wide.
        val padding = size / 2
        setPadding(padding, padding, padding, padding)
        val params = FrameLayout.LayoutParams(size, size)
        // Added in this order, so imageBelow is drawn first and the two slices are drawn over it.
        imageBelow = addBackgroundView(params)
        imageSliceLeft = addBackgroundView(params)
        imageSliceRight = addBackgroundView(params)

        setClipBackground()
        setClipImages()

        invalidate()
    }

    private fun startFlipAnim() {
        if (isDetached) return
        // Advances to the next icon before the right half flips away; the slices keep showing the
        // previous icon until setClipImages runs at the end of this step.
        currentIndex = ++currentCount % drawableResArr.size
        imageSliceRight.animate()
                .rotationYBy(90f)
                .setInterpolator(AccelerateInterpolator())
                .setDuration(300)
                .setListener(object : AnimatorListenerAdapter() {

                    override fun onAnimationStart(animation: Animator) {
                        // Puts the next icon under the right slice so it is revealed as that slice
                        // turns edge-on.
                        imageBelow.setImageResource(drawableResArr[currentIndex])
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // With a count of 1 and four icons this is index 0. The layer below shows
                        // the old icon again, and its left half stays visible while the left slice
                        // is edge-on.
                        val prevIndex = (currentCount - 1) % drawableResArr.size
                        imageBelow.setImageResource(drawableResArr[prevIndex])
                        setClipImages()
                        imageSliceRight.rotationY = 0f
                        // Starts the left slice edge-on, so rotating it by 90 to 360 degrees
                        // brings the new icon's left half into view.
                        imageSliceLeft.rotationY = 270f
                        if (isDetached) return
                        imageSliceLeft.animate()
                                .rotationYBy(90f)
                                .setInterpolator(DecelerateInterpolator())
                                .setDuration(300)
                                .setListener(object : AnimatorListenerAdapter() {

                                    override fun onAnimationEnd(animation: Animator) {
                                        // Resets 360 back to 0 so rotations do not build up across
                                        // cycles, then starts the next flip.
                                        imageSliceLeft.rotationY = 0f
                                        startFlipAnim()
                                    }
                                })
                                .start()
                    }
                })
                .start()
    }

    private fun setClipBackground() {
        val background = ResourcesCompat.getDrawable(resources,
                if (coloredIcon) R.drawable.circle_loading_background_white else R.drawable.circle_loading_background, null)
        // Gravity.RIGHT keeps the right part of the drawable and Gravity.LEFT the left part; both
        // wrap the same background, while imageBelow gets it unclipped.
        val clipDrawable1 = ClipDrawable(background, Gravity.RIGHT, ClipDrawable.HORIZONTAL)
        val clipDrawable2 = ClipDrawable(background, Gravity.LEFT, ClipDrawable.HORIZONTAL)
        imageBelow.setBackgroundResource(
                if (coloredIcon) R.drawable.circle_loading_background_white else R.drawable.circle_loading_background)
        ViewCompat.setBackground(imageSliceRight, clipDrawable1)
        ViewCompat.setBackground(imageSliceLeft, clipDrawable2)
        // Half of the level range: each slice shows one half of the drawable
        clipDrawable1.level = 5000
        clipDrawable2.level = 5000
    }

    private fun setClipImages() {
        // Uses currentIndex, so the slices show the icon chosen by the latest startFlipAnim call,
        // or index 0 before the first flip.
        val drawable = AppCompatResources.getDrawable(context, drawableResArr[currentIndex])
        val clipDrawable1 = ClipDrawable(drawable, Gravity.RIGHT, ClipDrawable.HORIZONTAL)
        val clipDrawable2 = ClipDrawable(drawable, Gravity.LEFT, ClipDrawable.HORIZONTAL)
        imageSliceRight.setImageDrawable(clipDrawable1)
        imageSliceLeft.setImageDrawable(clipDrawable2)
        clipDrawable1.level = 5000
        clipDrawable2.level = 5000
    }

    companion object {
        /**
         * Both arrays list four icons in the same order; the modulo in startFlipAnim cycles
         * through them.
         */
        private val WHITE_ICONS = intArrayOf(R.drawable.loading_chat_white, R.drawable.loading_search_white,
                R.drawable.loading_car_white, R.drawable.loading_save_car_white)
        private val COLORED_ICONS = intArrayOf(R.drawable.loading_chat, R.drawable.loading_search,
                R.drawable.loading_car, R.drawable.loading_save_car)
    }
}

/*
 * Extension helpers for views: loading an image into an ImageView through GlideApp, showing a
 * tooltip after a delay, and creating and updating a count badge on a bottom navigation item.
 * buildBadge creates the badge TextView and attaches it. updateBadge is then called on that
 * returned view to show or hide it for a count.
 */
package velrerex.consumer.utility.common

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.RequestBuilder
import com.google.android.material.bottomnavigation.BottomNavigationView
import velrerex.consumer.R
import velrerex.consumer.utility.GlideApp
import velrerex.consumer.utility.tipBuilder
import velrerex.utilities.toPxInt
import it.sephiroth.android.library.tooltip.Tooltip

fun <T> ImageView.loadImage(
    glideSupportedModel: T,
    with: Any = context,
    glideConfig: RequestBuilder<Drawable>.() -> Unit = {}
) {
    // The checks run from most specific to most general, since a FragmentActivity is also an
    // Activity and both are Contexts; any other `with` value falls back to the view's own context.
    val glideRequest = when (with) {
        is FragmentActivity -> GlideApp.with(with)
        is Activity -> GlideApp.with(with)
        is Fragment -> GlideApp.with(with)
        is Context -> GlideApp.with(with)
        else -> GlideApp.with(context)
    }.load(glideSupportedModel)
    // apply configuration
    glideRequest.glideConfig()
    // glideConfig runs on the request before into, so its options apply to this load.
    glideRequest.into(this)
}

/**
 * The tooltip is built inside the posted runnable, so the anchor and text are read only after
 * delayMillis has passed (200 ms by default).
 */
fun View.showTooltipDelay(id: Int, textId: Int, gravity: Tooltip.Gravity, delayMillis: Long = 200) {
    // View.postDelayed(runnable, delayMillis) will show the tooltip
    postDelayed( {
        tipBuilder(id, true)
            .anchor(this, gravity)
            .text(context.getString(textId))
            .build().apply {
                Tooltip.make(context, this).show()
            }
    }, delayMillis)
}

fun BottomNavigationView.buildBadge(itemId: Int, type: String) : TextView {
    // If itemId matches no view, this is null and the `!!` at the addView call throws.
    val targetView = findViewById<ViewGroup>(itemId) // the menu item view the badge is added to

    val badgeBinding = TextView(context)

    badgeBinding.context.apply {
        val padding = toPxInt(6f)
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        lp.gravity = Gravity.CENTER_HORIZONTAL
        // A "new" badge sits 18 (before toPxInt) to the side of horizontal centre; every other
        // type sits 10.
        if (type == "new") {
            lp.leftMargin = toPxInt(18f)
        } else {
            lp.leftMargin = toPxInt(10f)
        }
        lp.topMargin = toPxInt(2f)
        with(badgeBinding) {
            gravity = Gravity.CENTER
            TextViewCompat.setTextAppearance(this, R.style.Rg10White)
            minWidth = 0
            minHeight = 0
            setPadding(padding,0,padding,0)
            layoutParams = lp
            setBackgroundResource(R.drawable.bottom_nav_inbox_indicator)
        }
    }
    targetView!!.addView(badgeBinding)
    return badgeBinding
}


fun TextView.updateBadge(count: Int) {
    if (count >= 1) {
        this.visibility = View.VISIBLE
        // For example, 150 shows "99+", and 0 or any negative count hides the badge with GONE.
        val newCount = if (count > 99) "99+" else count.toString()
        this.text = newCount
    } else {
        this.visibility = View.GONE
    }
}

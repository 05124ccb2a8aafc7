/*
 * Styles tag labels by setting their text and tinting their background, either from string and
 * color resources or from a category tag with an optional color string and a shared fallback
 * color.
 */
@file:JvmName("NewsViewHolderKt")

package velrerex.consumer.news.list.adapter.holder

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import velrerex.consumer.R
import velrerex.consumer.data.news.info.CategoryTagInfo

fun TextView.assignTag(@StringRes textResId: Int, @ColorRes colorResId: Int) {
    setText(textResId)
    // mutate() gives this view its own drawable, so the tint does not spread to views sharing the
    // same background; the cast throws unless the background is a GradientDrawable.
    val background = this.background.mutate() as GradientDrawable
    background.setColor(ResourcesCompat.getColor(context.resources, colorResId, null))
}

fun TextView.assignTag(tag: CategoryTagInfo?) {
    if (tag == null || tag.name.isBlank()) {
        visibility = View.GONE
        return
    }

    visibility = View.VISIBLE
    text = tag.name
    val background = this.background.mutate() as GradientDrawable
    if (tag.bgColor.isNotBlank()) {
        background.setColor(Color.parseColor(tag.bgColor))
    } else {
        // Resolved once and cached for later tags without a color
        if (defaultTagColor == 0) {
            defaultTagColor = ResourcesCompat.getColor(context.resources, R.color.primary, null)
        }
        background.setColor(defaultTagColor)
    }
}

/**
 * Zero means not yet resolved; one value is shared by every TextView in the process.
 */
private var defaultTagColor: Int = 0

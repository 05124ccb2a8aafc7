package velrerex.utilities

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * Shared by every loadImage call and built on first use; RGB_565 halves decoded bitmap memory
 * against ARGB_8888 and drops alpha, and ALL caches both source and transformed images on disk.
 */
private val glideOptions: RequestOptions by lazy {
    RequestOptions().format(DecodeFormat.PREFER_RGB_565).diskCacheStrategy(DiskCacheStrategy.ALL)
}
val RecyclerView.ViewHolder.context: Context get() = itemView.context

/**
 * Function forms of [context]: holder.getContext() and getContext(holder).
 */
@JvmName("contextOfHolder")
fun RecyclerView.ViewHolder.getContext(): Context = itemView.context

@JvmName("contextOf")
fun getContext(holder: RecyclerView.ViewHolder): Context = holder.itemView.context

/**
 * @param glideSupportedModel could be drawable, bitmap, string file path or url
 * @param with context or fragment or activity instance
 * @see RequestBuilder
 */
fun <T> ImageView.loadImage(
    glideSupportedModel: T,
    with: Any = context,
    glideConfig: (RequestBuilder<Drawable>) -> Unit = {}
) {
    // The most specific type is checked first; anything that is not a Context, Activity or
    // Fragment falls back to this view's own context.
    val builder: RequestManager = when (with) {
        is FragmentActivity -> Glide.with(with)
        is Activity -> Glide.with(with)
        is Fragment -> Glide.with(with)
        is Context -> Glide.with(with)
        else -> Glide.with(context)
    }
    // glideConfig runs after load, so options it sets override the shared defaults for this
    // request only.
    builder
        .applyDefaultRequestOptions(glideOptions)
        .load(glideSupportedModel).also(glideConfig).into(this)
}

/**
 * true gives VISIBLE; false gives GONE unless useInvisible keeps the layout space with INVISIBLE.
 */
fun Boolean.toVisibility(useInvisible: Boolean = false): Int {
    return (if (this) View.VISIBLE else {
        if (useInvisible) View.INVISIBLE else View.GONE
    })
}

@JvmName("visibilityOf")
fun toVisibility(visible: Boolean, useInvisible: Boolean = false): Int = visible.toVisibility(useInvisible)

/**
 * Both return the view itself, so a call can go on, e.g. imageView.visible().loadImage(url).
 */
fun <T : View> T.gone(): T = apply { visibility = View.GONE }

fun <T : View> T.visible(): T = apply { visibility = View.VISIBLE }

/**
 * Loads through AppCompatResources, so vector drawables work on every API level; null if the
 * resource gives no drawable.
 */
fun Context.getDrawableCompat(@DrawableRes drawableResId: Int): Drawable? =
    AppCompatResources.getDrawable(this, drawableResId)

/**
 * Like setImageResource, but the drawable comes from [getDrawableCompat].
 */
fun ImageView.setImageResCompat(@DrawableRes drawableResId: Int) =
    setImageDrawable(context.getDrawableCompat(drawableResId))

@JvmName("setImageResCompatOn")
fun setImageResCompat(imageView: ImageView, @DrawableRes drawableResId: Int) =
    imageView.setImageResCompat(drawableResId)

/**
 * Sets start, top, end and bottom drawables at their intrinsic size; 0 leaves that side empty, so
 * a call with no arguments clears all four.
 */
fun TextView.setCompoundDrawablesCompat(
    @DrawableRes start: Int = 0,
    @DrawableRes top: Int = 0,
    @DrawableRes end: Int = 0,
    @DrawableRes bottom: Int = 0
) = TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(this, start, top, end, bottom)

/**
 * A mutated copy of the drawable tinted with the colour resource; mutate keeps the tint off every
 * other user of the same resource.
 */
fun mutateDrawable(context: Context, @DrawableRes drawableResId: Int, @ColorRes colorResId: Int): Drawable? =
    tintedDrawable(context, drawableResId, ContextCompat.getColor(context, colorResId))

/**
 * Same, with a colour string Color.parseColor accepts, e.g. "#ff0000".
 */
fun mutateDrawable(context: Context, @DrawableRes drawableResId: Int, colorHex: String): Drawable? =
    tintedDrawable(context, drawableResId, Color.parseColor(colorHex))

private fun tintedDrawable(context: Context, @DrawableRes drawableResId: Int, @ColorInt color: Int): Drawable? =
    context.getDrawableCompat(drawableResId)?.mutate()?.also { DrawableCompat.setTint(it, color) }

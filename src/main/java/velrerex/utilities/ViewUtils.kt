package velrerex.utilities

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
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

package velrerex.utilities.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import de.hdodenhof.circleimageview.CircleImageView

import velrerex.utilities.loadImage
import velrerex.utilities.toGradientSet
import velrerex.utilities.toPxInt
import velrerex.utilities.commonui.R

/**
 * A Circle Avatar View.
 * If the [avatarImageUrl] does not exist, a rounded text Avatar will be used.
 * Otherwise [CircleImageView] will be used to show the image.
 *
 *
 * Parameters. [textAppearance], [borderWidth], [placeholder] are used to configure.
 */
class AvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val imageView: CircleImageView

    private val textView: TextView

    private var placeholderId: Int = 0

    private var hasValue = false

    init {
        inflate(context, R.layout.view_avatar, this)
        imageView = findViewById(R.id.imageView)!!
        textView = findViewById(R.id.textView)!!

        val array = context.obtainStyledAttributes(attrs, R.styleable.AvatarView, 0, 0)
        TextViewCompat.setTextAppearance(textView, array.getResourceId(R.styleable.AvatarView_textAppearance, R.style.CommonUi_AvatarText))
        imageView.borderWidth = array.getDimensionPixelSize(R.styleable.AvatarView_borderWidth, toPxInt(context, 1F))
        placeholderId = array.getResourceId(R.styleable.AvatarView_placeholder, R.drawable.img_avatar_default)
        imageView.setImageResource(placeholderId)
        array.recycle()
    }

    /**
     * If [avatarImageUrl] is empty or null, a text Avatar will be used for avatar.
     *
     * @param avatarImageUrl string url to load [CircleImageView],
     * @param avatarName will be used to create text avatar
     */
    fun setAvatar(avatarImageUrl: String?, avatarName: String?) {
        hasValue = true
        // The literal text "null", in any case, is treated like a missing URL and shows the text
        // avatar.
        if (avatarImageUrl.isNullOrBlank() or avatarImageUrl.equals("null", true)) {
            imageView.visibility = View.GONE
            textView.visibility = View.VISIBLE
            setup(textView, avatarName)
        } else {
            imageView.visibility = View.VISIBLE
            textView.visibility = View.GONE
            // The placeholder shows while the image loads; dontAnimate avoids a fade on the
            // circular view.
            imageView.loadImage(avatarImageUrl, glideConfig = {
                it.placeholder(this.placeholderId).dontAnimate().fitCenter()
            })
        }
    }

    /**
     * Picks two letters from the name: the first two characters, or a single one followed by its
     * lowercase form, so "B" gives "Bb", or "Aa" when the name is empty or null.
     */
    private fun setup(view: TextView, name: String?) {
        val text: String
        val aName = name ?: ""
        if (aName.length >= 2) {
            text = aName.substring(0, 2)
        } else if (aName.length == 1) {
            text = aName + aName.toLowerCase()
        } else {
            text = "Aa"
        }

        view.text = text
        // The gradient is derived from the name string, so the same name always gets the same
        // colours; both values must be strings Color.parseColor accepts.
        val gradientSet = aName.toGradientSet()
        val colorStart = gradientSet.first
        val colorEnd = gradientSet.second
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(Color.parseColor(colorStart), Color.parseColor(colorEnd)))
        gradientDrawable.shape = GradientDrawable.OVAL
        view.background = gradientDrawable
    }

    /**
     * To set placeholder image.
     *
     * @param placeholderId resource id of the drawable.
     */
    fun setPlaceholderResource(placeholderId: Int) {
        this.placeholderId = placeholderId
        // Once an avatar has been set, the new placeholder only applies to later loads or after
        // clear().
        if (!hasValue) imageView.setImageResource(placeholderId)
    }

    /**
     * Clear the [AvatarView] image.
     */
    fun clear() {
        // Resets to the placeholder state so a later setPlaceholderResource shows its image at
        // once.
        hasValue = false
        imageView.setImageResource(placeholderId)
        imageView.visibility = View.VISIBLE
        textView.visibility = View.GONE
    }

}

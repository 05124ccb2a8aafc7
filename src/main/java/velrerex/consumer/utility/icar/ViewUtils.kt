/*
 * Extension helpers that set up labels, images, tabs and password fields on Android views. For the
 * password toggle, attachPasswordToggle creates the button, stores it as a tag on the
 * TextInputLayout and constrains it to the layout's top-right corner. togglePassword later reads
 * that tag back to swap the masking and the label. Both functions size an end compound drawable to
 * the button's width so the text stops short of it.
 */
package velrerex.consumer.utility.icar

import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat

import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout

import velrerex.consumer.R
import velrerex.consumer.translateValue
import velrerex.consumer.data.search.info.AccountInfo
import velrerex.consumer.entity.ProfileType
import velrerex.utilities.mutateDrawable
import velrerex.utilities.setCompoundDrawablesCompat
import velrerex.utilities.setImageResCompat
import velrerex.utilities.toPxInt

import java.util.concurrent.atomic.AtomicInteger

/**
 * Returns a generated view ID, wrapping back to 1 after 0xFFFFFF.
 */
private val nextGeneratedId = AtomicInteger(1)
/**
 * This is a lock-free retry loop that returns the value it read, not its successor. If another
 * thread changes the counter between get and compareAndSet, the loop reads again, so no ID is
 * handed out twice before the wrap and 0 is never returned.
 */
fun generateViewId(): Int {
    while (true) {
        val result = nextGeneratedId.get()
        val next = if (result + 1 > 16777215) 1 else result + 1
        if (nextGeneratedId.compareAndSet(result, next)) return result
    }
}

/**
 * Appends an error-coloured asterisk (*) to the end of the [TextView].
 */
@Suppress("NOTHING_TO_INLINE")
inline fun TextView.appendRequiredChar() {
    // Blank text gets no marker. The span covers only the last character of " *", so the space
    // keeps the text's own colour.
    if (text.isNotBlank()) {
        val red = ResourcesCompat.getColor(resources, R.color.error, null)
        val requiredChar = SpannableStringBuilder(" *").apply {
            setSpan(ForegroundColorSpan(red), length - 1, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        append(requiredChar)
    }
}

inline fun ImageView.setBodyColorDrawable(colorHex: String) {
    // A blank hex falls back to the fixed "others" image instead of tinting the white body image.
    if (colorHex.isNotBlank()) {
        setImageDrawable(mutateDrawable(context, R.drawable.img_search_body_colour_white, colorHex))
    } else {
        setImageResCompat(R.drawable.img_search_body_colour_others)
    }
}

fun TextView.setProfileType(info: AccountInfo, squareIcon: Boolean = false) =
        setProfileType(info.profileType, info.isTrusted, info.isPrivateSellerVerified, squareIcon)

fun TextView.setProfileType(type: ProfileType, isTrusted: Boolean, isVerified: Boolean, squareIcon: Boolean = false) {
    setText(translateValue(type.key))
    var leftPadding = 0; var icon = 0
    // Verified takes precedence over trusted. With neither flag, icon stays 0 and the left padding
    // copies the right padding, so paddingRight 8 gives 8 on both sides.
    when {
        isVerified -> icon = if (squareIcon) R.drawable.ico_listing_verified_wbg else R.drawable.ico_verified
        isTrusted -> icon = if (squareIcon) R.drawable.ico_listing_trusted_wbg else R.drawable.ico_round_trusted
        else -> leftPadding = paddingRight
    }
    setCompoundDrawablesCompat(icon)
    // Top and bottom padding are always reset to 0, and when an icon is shown the left padding is
    // 0.
    setPadding(leftPadding, 0, paddingRight, 0)
}

fun TabLayout.setVehicleTypeTab(
    tabIndex: Int,
    @DrawableRes iconResId: Int,
    @StringRes textResId: Int = 0
) {
    // The !! throws if the inflated layout has no TextView with id android.R.id.text1.
    val customView = LayoutInflater.from(context)
            .inflate(R.layout.view_vehicle_type_tab, this, false)
            .apply { findViewById<TextView>(android.R.id.text1)!!.setCompoundDrawablesCompat(iconResId) }
    val tab = getTabAt(tabIndex)
    // If there is no tab at tabIndex, a new tab is inserted there with optional text, where 0
    // means none. An existing tab only gets the new custom view, so textResId is ignored.
    if (tab === null) newTab().apply {
        if (textResId != 0) setText(textResId)
        setCustomView(customView)
        addTab(this, tabIndex)
    } else tab.setCustomView(customView)
}

fun TextInputLayout.togglePassword() {
    // The cast fails unless attachPasswordToggle stored the button under this tag first.
    val button = getTag(R.layout.view_toggle_password_button) as Button
    editText?.run {
        val selection = selectionEnd
        // passwordVisible is read before the swap, so visible text becomes masked and masked text
        // becomes visible.
        transformationMethod = if (passwordVisible) PasswordTransformationMethod.getInstance() else null
        setSelection(selection)
        // This is read after the swap, so the label names the opposite action: masked text shows
        // the pr_pwd_label_show label.
        button.setText(if (passwordVisible) R.string.pr_pwd_label_hide else R.string.pr_pwd_label_show)
        // The update is posted so the button has a measured width. The end drawable is resized and
        // set again so that the change takes effect.
        post {
            val drawables = TextViewCompat.getCompoundDrawablesRelative(this)
            drawables[2]?.setBounds(0, 0, button.measuredWidth, 1)
            TextViewCompat.setCompoundDrawablesRelative(this, drawables[0], drawables[1], drawables[2], drawables[3])
        }
    }
}

fun ConstraintLayout.attachPasswordToggle(inputLayout: TextInputLayout) {
    val button = LayoutInflater.from(context).inflate(R.layout.view_toggle_password_button, this, false) as Button
    // ConstraintSet connections are keyed by view ID, so the inflated button needs an ID of its
    // own.
    button.id = generateViewId()
    button.isAllCaps = true
    button.setOnClickListener { inputLayout.togglePassword() }
    inputLayout.setTag(R.layout.view_toggle_password_button, button)
    addView(button)
    val set = ConstraintSet()
    // Cloning after addView copies the current constraints, so applyTo keeps the existing views'
    // constraints as they were.
    set.clone(this)
    // When a hint is enabled, the button sits 11f, converted by toPxInt, below the input's top.
    // Otherwise it is flush with the top.
    val margin = if (inputLayout.isHintEnabled) context.toPxInt(11f) else 0
    set.connect(button.id, ConstraintSet.TOP, inputLayout.id, ConstraintSet.TOP, margin)
    set.connect(button.id, ConstraintSet.RIGHT, inputLayout.id, ConstraintSet.RIGHT)
    set.applyTo(this)
    // This does nothing if the input layout has no EditText. It is posted because measuredWidth is
    // only known after layout.
    inputLayout.editText?.let { editText ->
        post {
            // Reserves room at the end of the text for the toggle button
            val space = ColorDrawable().apply { setBounds(0, 0, button.measuredWidth, 1) }
            val drawables = TextViewCompat.getCompoundDrawablesRelative(editText)
            TextViewCompat.setCompoundDrawablesRelative(editText, drawables[0], drawables[1], space, drawables[3])
        }
    }
}

/**
 * Any transformation other than PasswordTransformationMethod, including null, counts as visible.
 */
val EditText.passwordVisible get() = transformationMethod !is PasswordTransformationMethod

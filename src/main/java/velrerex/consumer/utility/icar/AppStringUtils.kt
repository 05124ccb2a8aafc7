/*
 * Builds styled text for login screens: clickable spans through buildSpannedText, and a password
 * error message. updatePasswordTextError picks one message by priority. For the rule-list message,
 * setErrorText restyles each rule's part of the text according to whether that rule passed.
 */
package velrerex.consumer.utility.icar

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import velrerex.consumer.R
import velrerex.consumer.helper.PasswordValid
import velrerex.utilities.buildSpannedText

/**
 * Clickable text styled with the Md14Primary text appearance
 */
fun Context.buildLoginSpannedText(@StringRes textRes: Int, click: () -> Unit): CharSequence {
    val toSpanText = getString(textRes)
    return buildSpannedText(
        toSpanText,
        textAppearanceResId = R.style.Md14Primary,
        onClick = { _ -> click() })
}

fun Context.buildClickableSpannedText(@StringRes textRes: Int, click: () -> Unit): CharSequence {
    val toSpanText = getString(textRes)
    return buildSpannedText(
        value = toSpanText,
        colorResId = R.color.primary,
        onClick = { _ -> click() })
}

fun Context.updatePasswordTextError(passwordValid: PasswordValid) : CharSequence? {
    // Checks run in order: all valid gives null, then the max-length message, then the same-as-old
    // message, and only then the rule list.
    return if (passwordValid.isValid()) {
        null
    } else if (!passwordValid.maxLengthOk) {
        getString(R.string.login_signup_msg_invalid_password_max)
    } else if (!passwordValid.diffOldOk) {
        getString(R.string.pr_pwd_msg_error_same_password)
    } else {
        val formattedText = Html.fromHtml(getString(R.string.login_signup_msg_invalid_password))
        val displayText = SpannableStringBuilder(formattedText)
        // The rule list needs at least five StyleSpans, matched by index to min length, uppercase,
        // lowercase, digit and symbol; fewer makes spans[index] throw.
        val allStyleSpan = displayText.getSpans(0, displayText.length, StyleSpan::class.java)
        val color = ContextCompat.getColor(this, R.color.body_text)
        setErrorText(allStyleSpan, displayText, color, 0, !passwordValid.minLengthOk)
        setErrorText(allStyleSpan, displayText, color, 1, !passwordValid.upperCaseOk)
        setErrorText(allStyleSpan, displayText, color, 2, !passwordValid.lowerCaseOk)
        setErrorText(allStyleSpan, displayText, color, 3, !passwordValid.digitOk)
        setErrorText(allStyleSpan, displayText, color, 4, !passwordValid.symbolOk)
        displayText
    }
}

/**
 * A satisfied rule gets a ForegroundColorSpan in body_text over the same range, with the same
 * flags as its StyleSpan.
 */
private fun setErrorText(spans: Array<StyleSpan>, builder: SpannableStringBuilder, color: Int,  index: Int, isMissing: Boolean){
    val span = spans[index]
    if (!isMissing) {
        val start = builder.getSpanStart(span)
        val end = builder.getSpanEnd(span)
        val flags = builder.getSpanFlags(span)
        builder.setSpan(ForegroundColorSpan(color), start, end, flags)
    }
    // The StyleSpan is removed whether or not the rule is missing.
    builder.removeSpan(span)
}

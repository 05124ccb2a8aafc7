/*
 * Pairs each certified-used badge text from listings with its icon, plus a lookup from text to
 * icon.
 */
package velrerex.consumer

import androidx.annotation.DrawableRes

/**
 * Listing badges that mark a certified used car. id is the badge text in the listing and search
 * badges; resId is the icon shown on the listing's certified-used tag.
 */
enum class CertUsedBadge(val id: String, @DrawableRes val resId: Int) {
    CERTIFIED_USED("Certified Used", R.drawable.ico_badge_cert_used);

    /**
     * getResId matches exactly and is case-sensitive: "Certified Used" gives ico_badge_cert_used,
     * while "certified used" gives 0.
     */
    companion object {
        /**
         * The icon of the badge with this id, or 0 when the badge is not a certified-used one.
         */
        @DrawableRes
        fun getResId(badge: String): Int = values().firstOrNull { it.id == badge }?.resId ?: 0
    }
}

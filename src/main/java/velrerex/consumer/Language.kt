/*
 * Lists the supported languages with their codes and display names, plus a default and a lookup by
 * code.
 */
package velrerex.consumer

import java.util.Locale

/**
 * App languages. The language pickers list values() in declaration order and map the checked
 * row back by index, so the order here is the order shown.
 *
 * code is the locale language code (stored in preferences and compared with Locale.language);
 * apiCode fills the {lang} path segment of the API calls; langName is shown in the pickers and
 * the profile, written in the language itself.
 */
enum class Language(val code: String, val apiCode: String, val langName: String) {
    THAI("th", "th", "ไทย"),
    ENGLISH("en", "en", "English");

    /**
     * Built from code alone on each read, so it carries no country; ENGLISH gives the locale "en".
     */
    val locale: Locale
        get() = Locale(code)

    /**
     * fromCode is case-sensitive, so "EN" gives null.
     */
    companion object {
        /**
         * Thai, the language the site serves without a language prefix.
         */
        val DEFAULT = THAI

        /**
         * Exact match on code; an unknown code gives null, so callers pick their own fallback.
         */
        fun fromCode(code: String): Language? = values().firstOrNull { it.code == code }
    }
}

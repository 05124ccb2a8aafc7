/*
 * String helpers for cleaning phone text, building a listing title from Flavor's values and
 * turning SNAKE_CASE into spaced, capitalized words.
 */
package velrerex.consumer.util.icar

import velrerex.consumer.Flavor
import velrerex.consumer.data.search.info.ListingInfo

import java.util.Locale

/**
 * Only spaces and hyphens are removed, so "012 345-67" becomes "01234567"; a null receiver gives
 * null.
 */
fun CharSequence?.cleanPhoneText() = this?.replace("[ -]".toRegex(), "")

/**
 * Blank parts are dropped before joining, so no double spaces appear.
 */
fun ListingInfo.buildListingTitle() =
        Flavor.getListingTitleValues(this).asSequence().filter { it.isNotBlank() }
                .joinToString(" ")

/**
 * Extension to format a string in SNAKE_CASE to CAMEL CASE
 */
fun String.toCamelCase() =
        split("_").joinToString(separator = " ") { it.toLowerCase(Locale.ROOT).capitalize() }

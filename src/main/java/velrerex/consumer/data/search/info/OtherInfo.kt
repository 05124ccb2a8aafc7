/*
 * Tag checks that strip spaces and lowercase with the root locale before an exact match.
 */
package velrerex.consumer.data.search.info

import java.util.Locale

// tag comparison ignores spaces and case
internal fun String.isTrusted(): Boolean {
    val tag = this.replace(" ", "").toLowerCase(Locale.ROOT)
    return (
            tag == "trusteddealer" || tag == "trustedseller")
}

internal fun String.isPrivateSellerVerified(): Boolean {
    val tag = this.replace(" ", "").toLowerCase(Locale.ROOT)
    // "Private Verified" matches, but "Private Verified Seller" does not.
    return tag == "privateverified"
}

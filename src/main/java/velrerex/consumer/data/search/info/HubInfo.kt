/*
 * Builds a seller hub profile from an account detail response. Each display field takes the first
 * non-blank value among the account's own field, its company detail and, for the name, the first
 * profile's dealership name. Coordinates fall back to the company's when the account's are both
 * zero.
 */
package velrerex.consumer.data.search.info

import velrerex.consumer.data.search.resp.AccountDetailResp
import velrerex.consumer.entity.ProfileType

class HubInfo(resp: AccountDetailResp) {
    val isMicrosite: Boolean = resp.isMicrosite
    /**
     * The order of choices matters: sellerId prefers the company detail, whereas username, email,
     * fax and address prefer the account's own value.
     */
    val sellerId: String = either(resp.companyDetail.sellerId, resp.sellerId)
    val coverPicUrl: String? = resp.profilePicCoverUrl
    val profilePicUrl: String? = resp.profilePicUrl
    val username: String = either(resp.username, resp.companyDetail.sellerUsername)
    /**
     * A private seller's account has no profiles, so the name falls back to the person's name.
     */
    val name: String = either(resp.profiles.firstOrNull()?.dealershipName.orEmpty(),
            resp.companyDetail.name,
            "${resp.firstName.trim()} ${resp.lastName.trim()}")
    val description: String? = resp.companyDescription
    val registrationNo: String? = resp.companyDetail.registrationNo
    val email: String = either(resp.email, resp.companyDetail.email)
    val fax: String = either(resp.fax, resp.companyDetail.fax)
    val website: String? = resp.companyDetail.website
    /**
     * With no profiles, ProfileType.from receives an empty string.
     */
    val profileType: ProfileType = ProfileType.from(resp.profiles.firstOrNull()?.profileType.orEmpty())
    /**
     * True if any badge's type reports itself as trusted; an empty badge list gives false.
     */
    val isTrusted: Boolean = resp.badges.any { it.badgeType.isTrusted() }
    val address: String = either(resp.address, resp.companyDetail.address)
    val latitude: Double
    val longitude: Double
    val logoUrl: String? = resp.companyDetail.logoUrl
    val shopPicUrl: String? = resp.companyDetail.shopImageUrl
    val mapPicUrl: String? = resp.companyDetail.mapImageUrl

    init {
        // Both coordinates being exactly 0.0 is treated as unset, so the pair is copied together
        // from the company detail rather than mixing sources.
        if (resp.latitude == 0.0 && resp.longitude == 0.0) {
            latitude = resp.companyDetail.latitude
            longitude = resp.companyDetail.longitude
        } else {
            latitude = resp.latitude
            longitude = resp.longitude
        }
    }

    /**
     * Returns the first non-blank choice, otherwise an empty string. For example, if both names
     * are blank, the joined name " " is itself blank, so name becomes "".
     */
    private fun either(vararg choices: String): String {
        choices.forEach { c -> if (c.isNotBlank()) return c }
        return ""
    }
}

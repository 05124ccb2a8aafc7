/*
 * Flattens a dealer search result into display fields: the trimmed first and last names joined by
 * one space, and the raw profile type string mapped through ProfileType.from.
 */
package velrerex.consumer.data.search.info

import velrerex.consumer.data.search.resp.DealerResp
import velrerex.consumer.entity.ProfileType

class HubSnippetInfo(resp: DealerResp) {
    val sellerId: String = resp.sellerId
    val profilePicUrl: String? = resp.profilePicUrl
    val username: String = resp.username
    val name: String = "${resp.firstName.trim()} ${resp.lastName.trim()}"
    val profileType: ProfileType = ProfileType.from(resp.profileType)
    val listingCount: Int = resp.listingCount
}

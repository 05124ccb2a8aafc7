package velrerex.consumer.data.search.info

import velrerex.consumer.data.search.resp.AccountDetailResp
import velrerex.consumer.data.search.resp.AccountResp
import velrerex.consumer.data.search.resp.ListingListResp
import velrerex.consumer.data.search.resp.SearchListingResp
import velrerex.consumer.entity.ProfileType
import java.io.Serializable

/**
 * Info object for seller account details from search-seller.
 * @property fullName first and last name of the seller
 * @property dealershipName My Dealership Sdn Bhd
 * @property state Selangor
 * @property city Shah Alam
 * @property area Seksyen 6
 * @property profilePicUrl URL of the profile picture
 * @property accountId the account Id or seller Id
 * @property username username of the seller
 * @property profileType premier
 * @property contacts contact info and social media of the seller
 * @property badges 3DAY, TRUSTED
 * @property isViewstore Y
 * @property isVerified Y
 */
class AccountInfo(val fullName: String,
                  val dealershipName: String,
                  val state: String? = null,
                  val city: String? = null,
                  val area: String? = null,
                  val profilePicUrl: String,
                  val accountId: String,
                  val username: String,
                  val profileType: ProfileType,
                  val contacts: ContactInfo,
                  val badges: List<String>,
                  val isViewstore: Boolean,
                  val isVerified: Boolean) : Serializable {

    /**
     * Constructs an AccountInfo from search account detail response.
     * @param res Account detail response to construct from.
     */
    constructor(res: AccountDetailResp) : this(res as AccountResp, res.sellerId)

    /**
     * Constructs an AccountInfo from search account response.
     * @param res Account response to construct from.
     * @param accountId the account Id or seller Id
     */
    constructor(res: AccountResp, accountId: String) : this(res.firstName.trim() + " " + res.lastName.trim(),
            res.profiles.firstOrNull()?.dealershipName.orEmpty(),
            res.state, res.city, res.area,
            (res as? AccountDetailResp)?.profilePicUrl ?: "",
            accountId,
            res.username,
            ProfileType.from(res.profiles.firstOrNull()?.profileType.orEmpty()),
            ContactInfo(res),
            res.badges.map { it.badgeType },
            res.isViewstore,
            res.isVerified)

    /**
     * Constructs an AccountInfo from search listing list response.
     * @param res Listing list response to construct from.
     */
    constructor(res: ListingListResp) : this(res.firstName.trim() + " " + res.lastName.trim(),
            res.dealershipName,
            profilePicUrl = (res as? SearchListingResp)?.profilePicUrl ?: "",
            accountId = res.sellerId,
            username = res.username,
            profileType = ProfileType.from(res.profileType),
            contacts = ContactInfo(res),
            badges = res.badges,
            isViewstore = res.isViewstore,
            isVerified = res.isVerified)

    /**
     * Recomputed from badges on every read rather than stored, so it always matches the badge list
     * this object was built with. It is true when at least one badge passes isTrusted(). An empty
     * badge list gives false. The badges come from two sources: the badgeType of each entry in an
     * account response, or the plain strings of a listing response. Both paths are checked the
     * same way.
     */
    val isTrusted: Boolean
        get() = badges.any { it.isTrusted() }

    /**
     * Works like isTrusted: it is derived on every read and true when any badge passes
     * isPrivateSellerVerified(). It is false for an empty list. Neither flag is passed to a
     * constructor, so they cannot disagree with badges. If they are ever turned into stored
     * fields, they would need to be kept in step with it.
     */
    val isPrivateSellerVerified: Boolean
        get() = badges.any { it.isPrivateSellerVerified() }
}

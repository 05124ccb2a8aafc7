/*
 * Builds a listing model from a ListingResp, copying most fields and deriving flags such as
 * discount, hot deal, video and alternate chat once, at construction. Subclasses supply the
 * transmission, engine size, fuel type and account separately. The account also feeds the
 * viewstore, verified and alternate-chat flags. The only mutable state is the saved pair:
 * updateSaved writes savedId, and its setter keeps isSaved in step. getAllImages assembles the
 * gallery from the stored images, video thumbnail and registration card.
 */
package velrerex.consumer.data.search.info

import velrerex.consumer.CertUsedBadge
import velrerex.consumer.data.privateseller.info.ListingPhotoInfo
import velrerex.consumer.data.privateseller.info.fixColorHex
import velrerex.consumer.data.search.resp.ListingResp
import velrerex.consumer.entity.AdType
import velrerex.consumer.entity.VehicleType
import velrerex.consumer.util.icar.toUtcDate
import java.io.Serializable
import java.util.Date
import java.util.Locale

sealed class ListingInfo(
        resp: ListingResp,
        val transmission: String,
        val engineCc: Int,
        val fuelType: String?,
        val account: AccountInfo
) : Serializable {

    companion object {
        const val STATUS_NEW = "New"
        const val STATUS_ARCHIVED = "Archived"
        const val STATUS_DRAFT = "Draft"
        const val STATUS_PUBLISHED = "Published"
        const val STATUS_PENDING = "Pending"
        const val STATUS_REJECTED = "Rejected"
        const val STATUS_SOLD = "Sold"
    }

    val state = resp.state
    val area = resp.area

    val city = resp.city
    val make = resp.make
    val model = resp.model
    val modelGroup = resp.modelGroup
    val variant = resp.variant
    /**
     * Appending a space guarantees substringAfter finds a delimiter, so the leading word is
     * dropped: "2019 1.5 E" gives "1.5 E", while a single word "Base" gives "".
     */
    val variantFacet = (resp.variantFacet + " ").substringAfter(' ').trim()
    val nickname = resp.nickname
    val bodyType = resp.body
    val color = resp.color
    val colorHex = resp.colorHexValue.fixColorHex()

    val mileage = resp.mileage
    val mileageRange = resp.mileageRange
    val year = resp.year
    val month = resp.month
    /**
     * Locale.US fixes the decimal point, and rounding applies, so 1596 gives "1.6".
     */
    val engineCcFormatted = String.format(Locale.US, "%.1f", (engineCc.toFloat() / 1000)) // eg: 1600 becomes 1.6
    val vcode = resp.icarVcode
    val adType = AdType.from(resp.type)
    val vehicleType = VehicleType.from(resp.vehicleType)

    val refNo = resp.refNo
    val uniqueId = resp.uniqueIdentifier
    val status = resp.status

    val title = resp.title.trim()
    val description = resp.description
    val price = resp.price
    val images = resp.images.map { ListingPhotoInfo(it) }
    val hasRegCard = resp.registrationCard
    /**
     * Only the first registration card is kept, and the value is null when the list is empty.
     */
    val regCard = resp.registrationCards.firstOrNull()?.let { ListingPhotoInfo(it, isRegCard = true) }
    val rejectReason = resp.rejectionReason.trim()
    val badges = resp.badges
    val freeDownpayment = resp.freeDownpayment

    // the first video counts unless it was rejected; youtube link is preferred over the mp4
    val videoUrl = resp.videos?.firstOrNull()?.let {
        // A rejected first video yields "" rather than falling back to a later video; null or
        // empty videos also give "".
        when (it.status != STATUS_REJECTED) {
            true -> when (it.youtubeUrl.isBlank()) {
                true -> it.path.mp4._720p
                else -> it.youtubeUrl
            }
            else -> ""
        }
    } ?: ""
    /**
     * Uses the same rejection rule as videoUrl but does not check whether a URL exists;
     * getAllImages adds that check.
     */
    val videoThumb: ListingPhotoInfo? = resp.videos?.firstOrNull()?.let {
        when (it.status != STATUS_REJECTED) {
            true -> ListingPhotoInfo(it)
            else -> null
        }
    }

    val creationDate = resp.creationDate
    val publishDate = resp.publishDate
    val modificationDate = resp.modificationDate
    val expiryDate = resp.expiryDate

    val inspected = resp.inspected
    val inspection = InspectionInfo(resp.inspection, resp.inspectionFileUrl)

    val hotDealExpiryDate = resp.hotdealExpiryDate
    val discount = resp.discountPercentage
    val isHidePrice = resp.hidePrice
    val hotDealAvgPrice = resp.hotdealAveragePrice

    val isBump = resp.bump
    val bumpDate = resp.bumpDate
    val isFeatured = resp.featured
    val featuredExpiryDate = resp.featuredExpiryDate
    val isHighlighted = resp.highlighted
    val highlightExpiryDate = resp.highlightExpiryDate
    /**
     * Either the listing or the account flag is enough to set this.
     */
    val isViewstore = resp.isViewstore || account.isViewstore

    val sellerId = resp.sellerId
    val sellerProfileId = resp.sellerProfileId
    val regYear = resp.registeredYear
    val isVerified = resp.isVerified || account.isVerified
    /**
     * Changes only through the savedId setter.
     */
    var isSaved: Boolean = resp.isSaved
        private set
    var savedId: Long = resp.savedId
        /**
         * Any non-zero id marks the listing saved, and zero marks it unsaved.
         */
        internal set(value) {
            isSaved = value != 0L
            field = value
        }
    val saved = SavedInfo(resp.saved)

    /**
     * Falls back to listingId when id is 0.
     */
    val id: Long = if (resp.id != 0L) resp.id else resp.listingId

    /**
     * All three conditions must hold: price 50000, average 55000 and discount 10 gives true, but
     * an average of 0 or 45000 gives false.
     */
    val hasDiscount: Boolean = resp.discountPercentage > 0 && resp.hotdealAveragePrice > 0L && resp.hotdealAveragePrice > resp.price
    val isHotDeal: Boolean = when (resp.hotdeal) {
        // Compared against the time of construction, with both ends excluded, so the flag does not
        // update as time passes.
        true -> Date().let { it.before(resp.hotdealExpiryDate.toUtcDate()) && it.after(resp.hotdealStartDate.toUtcDate()) }
        else -> false
    }
    /**
     * True when the account has a line value, or otherwise when any user contact has a non-blank
     * line number.
     */
    val hasAltChat = account.contacts.let {
        when (it.line.isBlank()) {
            true -> it.userContacts.any { it.lineNumber.isNotBlank() }
            else -> true
        }
    }
    val hasVideo = videoUrl.isNotBlank()
    /**
     * A case-insensitive substring check, so a URL containing "YouTube" anywhere counts.
     */
    val isVideoYoutube: Boolean = videoUrl.contains("youtube", ignoreCase = true)

    fun getAllImages(
            withRegCard: Boolean = true,
            withVideoThumb: Boolean = true
    ): List<ListingPhotoInfo> {
        // With both extras off, the stored images list itself is returned.
        if (!withRegCard && !withVideoThumb) {
            return images
        }

        val list = arrayListOf<ListingPhotoInfo>()
        // The order is video thumbnail first, then images, then the registration card last.
        if (withVideoThumb && videoUrl.isNotEmpty() && videoThumb != null) {
            list.add(videoThumb)
        }
        list.addAll(images)
        // Requires both the response flag and a parsed card.
        if (withRegCard && hasRegCard && regCard != null) {
            list.add(regCard)
        }

        return list.toList()
    }

    fun updateSaved(info: SaveListingInfo) {
        // An unsaved result writes 0, which clears isSaved through the setter.
        savedId = if (info.saved) info.saveId else 0L
    }

    fun isCertifiedUsed(): Boolean {
        // True if any badge equals the id of any CertUsedBadge value.
        return badges.firstOrNull { item -> CertUsedBadge.values().any { it.id == item } } != null
    }

    fun isCarsome(): Boolean {
        // Bikes are excluded even when they carry the exact "Carsome" badge.
        return vehicleType != VehicleType.BIKE && badges.any { it == "Carsome" }
    }

    fun isAuc(): Boolean {
        return inspected && badges.any { it == "Used Car" }
    }

}

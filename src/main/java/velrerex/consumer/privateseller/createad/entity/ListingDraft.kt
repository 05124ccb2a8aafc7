/*
 * Holds the editable state of a private-seller car ad and turns it into the flat string map that
 * is sent on submit. A draft comes from one of four constructors: the no-arg one for a fresh ad,
 * the one that converts an existing MyAdListingInfo for editing, the Parcel one used by CREATOR to
 * restore a draft, and the copy one. Gson fills fields directly by their serialized names. The
 * field checks feed progressCount, whose highest value equals COMPLETE_PROGRESS. buildDataMap
 * assumes the vehicle and a numeric mileage are already set.
 */
package velrerex.consumer.privateseller.createad.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import velrerex.consumer.data.privateseller.info.VehicleInfo
import velrerex.consumer.data.search.info.MyAdListingInfo
import velrerex.consumer.entity.AdType
import velrerex.utilities.KParcelable

class ListingDraft : KParcelable {

    @SerializedName("listing_id") var listingId: Long = 0

    /**
     * Gson writes this backing field directly, so JSON loads skip the setter below and keep any
     * reject reason.
     */
    @SerializedName("status") private var _status: String = ""
    var status: String
        get() = _status
        set(value) {
            _status = value
            // Any status other than "Rejected" clears rejectReason, so when both are set, assign
            // status first and rejectReason after.
            if (value != "Rejected") rejectReason = ""
        }

    @SerializedName("reject_reason") var rejectReason: String = ""
    @SerializedName("modification_date") var modificationDate: String = ""
    @SerializedName("unique_identifier") var uniqueIdentifier: String = ""
    @SerializedName("ref_no") var refNo: String = ""

    @SerializedName("vehicle_info") var vehicleInfo: VehicleInfo? = null
    @SerializedName("type") var adType: AdType = AdType.NONE

    @SerializedName("state") var state: String = ""
    @SerializedName("area") var area: String = ""
    @SerializedName("city") var city: String = ""

    @SerializedName("reg_year") var regYear: Int = 0
    @SerializedName("mileage") var mileage: String = ""
    @SerializedName("price") var price: String = ""
    @SerializedName("color") var color: String = ""
    @SerializedName("title") var title: String = ""
    @SerializedName("description") var description: String = ""
    @SerializedName("reg_card") var regCard: DraftCard? = null
    @SerializedName("photos") var photos: MutableList<DraftImage> = mutableListOf()
    @SerializedName("contact_info") var contactInfo: ContactData? = null

    // MyAd → ListingDraft 전환 생성자
    constructor(listing: MyAdListingInfo) {
        listingId = listing.id
        // Assigns the backing field so the setter does not clear the rejectReason copied on the
        // next line.
        _status = listing.status
        rejectReason = listing.rejectReason
        modificationDate = listing.modificationDate
        uniqueIdentifier = listing.uniqueId
        // refNo, mileage and price are stored as text, and the range checks later parse them back
        // with toInt or toLong.
        refNo = listing.refNo.toString()

        vehicleInfo = listing.vehicleInfo()
        adType = listing.adType
        state = listing.state
        area = listing.area
        city = listing.city

        regYear = listing.regYear
        mileage = listing.mileage.toString()
        price = listing.price.toString()
        color = listing.color
        title = listing.title
        description = listing.description

        // A card is built only when the listing has one, and it carries the server id and image
        // URL.
        regCard = listing.regCard?.let {
            DraftCard(11).apply {
                serverId = it.id
                downloadUrl = it.imageUrl
            }
        }

        val images = listing.images
        // With no images, photos stays the empty list from its initializer.
        if (images.isNotEmpty()) {
            photos = ArrayList(images.size)
            for ((i, image) in images.withIndex()) {
                photos.add(
                    DraftImage(11).apply {
                        serverId = image.id
                        // Position follows the listing's image order, so the third image gets
                        // position 2.
                        position = i
                        downloadUrl = image.imageUrl
                    }
                )
            }
        }
    }

    // In edit mode
    val isInEditMode: Boolean get() = listingId != 0L

    fun getVcode(): String? = vehicleInfo?.vcode

    fun getVehicleDisplayName(): String? = vehicleInfo?.vehicleDisplayName

    /**
     * Once non-blank, mileage must hold digits, because toInt throws NumberFormatException on
     * other text; the valid range is 100 to 5000000 inclusive.
     */
    fun isMileageBelowMin(): Boolean = hasMileage() && mileage.toInt() < 100

    fun isMileageExceedMax(): Boolean = hasMileage() && mileage.toInt() > 5000000

    /**
     * A draft needs at least five photos for this section to count.
     */
    fun isPhotoSufficient(): Boolean = photos.size >= 5

    /**
     * The valid price range is 2 to 99999999 inclusive, and toLong throws on non-numeric text.
     */
    fun isPriceBelowMin(): Boolean = hasPrice() && price.toLong() < 2L

    fun isPriceExceedMax(): Boolean = hasPrice() && price.toLong() > 99999999L

    fun isTitleTooLong(): Boolean = hasTitle() && title.length > MAX_TITLE_CHARS

    fun isDescTooLong(): Boolean = hasDescription() && description.length > MAX_DESC_CHARS

    fun isContactCompleted(): Boolean = contactInfo?.isCompleted ?: false

    // Number of form sections that are filled in validly
    val progressCount: Int
        get() {
            // Ten checks are made, but one is a fixed false that never counts, so a fully valid
            // draft reaches 9, equal to COMPLETE_PROGRESS.
            var count = 0
            fun addIf(condition: Boolean) {
                if (condition) count++
            }
            addIf(vehicleInfo != null)
            addIf(color.isNotBlank())
            addIf(hasDescription() && !isDescTooLong())
            addIf(false)
            addIf(hasMileage() && !isMileageBelowMin() && !isMileageExceedMax())
            addIf(hasPrice() && !isPriceBelowMin() && !isPriceExceedMax())
            addIf(hasLocation())
            addIf(hasRegYear())
            addIf(isPhotoSufficient())
            addIf(isContactCompleted())
            return count
        }

    /**
     * A city alone does not count as a location.
     */
    fun hasLocation(): Boolean = area.isNotBlank() || state.isNotBlank()

    fun hasRegYear(): Boolean = regYear != 0

    /**
     * For example, uniqueIdentifier "" with refNo "42" gives "- / 42"; with a blank refNo the raw
     * uniqueIdentifier is returned, even when it is blank.
     */
    fun makeRefText(): String {
        val ref = uniqueIdentifier.ifBlank { "-" }

        return when {
            refNo.isNotBlank() -> "$ref / $refNo"
            else -> uniqueIdentifier
        }
    }

    /**
     * The first branch checks only city, so state "S", area "" and city "C" give "S, , C".
     */
    fun makeLocationText(): String {
        return when {
            city.isNotBlank() -> "$state, $area, $city"
            area.isNotBlank() -> "$state, $area"
            else -> state
        }
    }

    fun hasMileage(): Boolean = mileage.isNotBlank()

    fun hasPhotos(): Boolean = photos.isNotEmpty()

    fun hasPrice(): Boolean = price.isNotBlank()

    fun hasTitle(): Boolean = title.isNotBlank()

    fun hasDescription(): Boolean = description.isNotBlank()

    fun hasRegCard(): Boolean = regCard != null

    /**
     * Preconditions: vehicleInfo must be non-null, or the !! throws NullPointerException, and
     * mileage must be numeric, or toInt throws NumberFormatException. Blank unique_identifier,
     * ref_no, area and city are left out, and the other keys are always sent, even when blank.
     */
    fun buildDataMap(): Map<String, String> {
        val result = HashMap<String, String>()
        if (uniqueIdentifier.isNotBlank()) result["unique_identifier"] = uniqueIdentifier
        if (refNo.isNotBlank()) result["ref_no"] = refNo

        result["icar_vcode"] = vehicleInfo!!.vcode
        // capitalize upper-cases only the first character of the type value.
        result["type"] = adType.value.capitalize()

        // address
        result["state"] = state
        if (area.isNotBlank()) result["area"] = area
        if (city.isNotBlank()) result["city"] = city

        result["color"] = color
        result["mileage"] = mileage
        result["price"] = price
        result["title"] = title
        result["description"] = description

        // Rounds mileage up to the next multiple of 5000 and labels that bucket in thousands:
        // 12000 gives bucket 3 and "10 - 15K", while exactly 10000 gives bucket 2 and "5 - 10K".
        val bucket = mileage.toInt() / 5000 + if (mileage.toInt() % 5000 == 0) 0 else 1
        result["mileage_range"] = String.format("%d - %dK", (bucket - 1) * 5, bucket * 5)

        result["registered_year"] = regYear.toString()
        return result
    }

    /**
     * A fresh draft starts as "Draft" with listingId 0, so isInEditMode is false.
     */
    constructor() {
        _status = "Draft"
    }

    /**
     * vehicleInfo is compared only by vcode, so drafts holding different VehicleInfo objects with
     * the same vcode are equal; hashCode uses the same fields so that equal drafts hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return other is ListingDraft &&
                listingId == other.listingId &&
                _status == other._status &&
                rejectReason == other.rejectReason &&
                modificationDate == other.modificationDate &&
                uniqueIdentifier == other.uniqueIdentifier &&
                refNo == other.refNo &&
                adType == other.adType &&
                getVcode() == other.getVcode() &&
                state == other.state &&
                area == other.area &&
                city == other.city &&
                regYear == other.regYear &&
                mileage == other.mileage &&
                price == other.price &&
                color == other.color &&
                title == other.title &&
                description == other.description &&
                regCard == other.regCard &&
                photos == other.photos &&
                contactInfo == other.contactInfo
    }

    override fun hashCode(): Int {
        var result = listingId.hashCode()
        result = 31 * result + _status.hashCode()
        result = 31 * result + rejectReason.hashCode()
        result = 31 * result + modificationDate.hashCode()
        result = 31 * result + uniqueIdentifier.hashCode()
        result = 31 * result + refNo.hashCode()
        result = 31 * result + adType.hashCode()
        result = 31 * result + (getVcode()?.hashCode() ?: 0)
        result = 31 * result + state.hashCode()
        result = 31 * result + area.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + regYear
        result = 31 * result + mileage.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (regCard?.hashCode() ?: 0)
        result = 31 * result + photos.hashCode()
        result = 31 * result + (contactInfo?.hashCode() ?: 0)
        return result
    }

    /**
     * The write order is a format shared with the Parcel constructor below, so adding or moving a
     * field needs the same change in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(listingId)
        dest.writeString(_status)
        dest.writeString(rejectReason)
        dest.writeString(modificationDate)
        dest.writeString(uniqueIdentifier)
        dest.writeString(refNo)

        dest.writeParcelable(vehicleInfo, 0)

        // The enum is written as its value string and rebuilt with AdType.from on read.
        dest.writeString(adType.value)
        dest.writeString(state)
        dest.writeString(area)
        dest.writeString(city)

        dest.writeInt(regYear)
        dest.writeString(mileage)
        dest.writeString(price)
        dest.writeString(color)
        dest.writeString(title)
        dest.writeString(description)

        dest.writeParcelable(regCard, 0)
        dest.writeList(photos as List<Any?>)
        dest.writeParcelable(contactInfo, 0)
    }

    /**
     * Reads in exactly the order writeToParcel writes, and the non-null assertions rely on every
     * string having been written non-null.
     */
    constructor(p: Parcel) {
        listingId = p.readLong()
        _status = p.readString()!!
        rejectReason = p.readString()!!
        modificationDate = p.readString()!!
        uniqueIdentifier = p.readString()!!
        refNo = p.readString()!!

        vehicleInfo = p.readParcelable(VehicleInfo::class.java.classLoader)

        adType = AdType.from(p.readString()!!)
        state = p.readString()!!
        area = p.readString()!!
        city = p.readString()!!

        regYear = p.readInt()
        mileage = p.readString()!!
        price = p.readString()!!
        color = p.readString()!!
        title = p.readString()!!
        description = p.readString()!!

        regCard = p.readParcelable(DraftCard::class.java.classLoader)
        // readList appends into photos, which is still the empty list from its initializer at this
        // point.
        p.readList(photos as MutableList<Any?>, DraftImage::class.java.classLoader)
        contactInfo = p.readParcelable(ContactData::class.java.classLoader)
    }

    /**
     * regCard and each photo go through their own copy constructors, and contactInfo goes through
     * copy(). vehicleInfo is the same reference, so changes to it show in both drafts.
     */
    constructor(draft: ListingDraft) {
        listingId = draft.listingId
        _status = draft._status
        rejectReason = draft.rejectReason
        modificationDate = draft.modificationDate
        uniqueIdentifier = draft.uniqueIdentifier
        refNo = draft.refNo

        vehicleInfo = draft.vehicleInfo

        adType = draft.adType
        state = draft.state
        area = draft.area
        city = draft.city

        regYear = draft.regYear
        mileage = draft.mileage
        price = draft.price
        color = draft.color
        title = draft.title
        description = draft.description
        regCard = draft.regCard?.let {
            DraftCard(it)
        }
        photos = draft.photos.map { DraftImage(it) }.toMutableList()
        contactInfo = draft.contactInfo?.copy()
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ListingDraft> = object : Parcelable.Creator<ListingDraft> {
            override fun createFromParcel(source: Parcel): ListingDraft {
                return ListingDraft(source)
            }

            override fun newArray(size: Int): Array<ListingDraft?> {
                return arrayOfNulls(size)
            }
        }
        const val COMPLETE_PROGRESS = 9
        private const val MAX_TITLE_CHARS = 150
        const val MAX_DESC_CHARS = 7000
    }
}

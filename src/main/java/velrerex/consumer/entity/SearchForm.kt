/*
 * Holds the criteria of a car search as a mostly string-valued form that travels as JSON through
 * Gson and between Android components as a Parcel. Yes/no filters are kept as strings, set when
 * "1" or "true" and off when "", and are read through is/set function pairs with property mirrors.
 * The ad type and the auction flag are partly derived from the badges set, so their setters edit
 * badges. clean() copies the form while emptying VALUE_ALL choices, isSavable and criteriaCount
 * look at which criteria are filled, and equals/hashCode compare search content. writeToParcel and
 * the Parcel constructor must handle the fields in the same order.
 */
package velrerex.consumer.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import velrerex.consumer.CertUsedBadge
import velrerex.consumer.FuelType
import velrerex.consumer.util.GSON
import velrerex.utilities.KParcelable
import velrerex.utilities.doReadBoolean
import velrerex.utilities.doWriteBoolean
import velrerex.utilities.readEnum
import velrerex.utilities.writeEnum

/**
 * The no-argument constructor yields a form with every criterion empty; clean() and the Parcel
 * constructor both start from it and then fill the fields in.
 */
class SearchForm() : KParcelable {

    /**
     * Only assignments through this setter are checked; setting it to true while make is "" throws
     * IllegalStateException, so make must be set first.
     */
    @SerializedName("hasModelGroup")
    var hasModelGroup: Boolean = false
        set(value) {
            if (value && make.isEmpty()) {
                error("Make cannot be empty")
            }
            field = value
        }

    /**
     * Not copied by clean(), not parcelled and not compared by equals, so a copy or an unparcelled
     * form always has it false.
     */
    @SerializedName("is_search")
    var isSearch = false

    @SerializedName("vehicle_type")
    var vehicleType = VehicleType.CAR
        set(value) {
            // Only cars are supported, any other type is stored as a car
            field = VehicleType.CAR
        }

    @SerializedName("make")
    var make = ""
    @SerializedName("model_group")
    var modelGroup = ""
    @SerializedName("model")
    var model = ""
    @SerializedName("variant")
    var variant = ""
    @SerializedName("nickname_label")
    var nickname = ""

    @SerializedName("body_type")
    var bodyType = ""
    @SerializedName("driven_wheel")
    var drivenWheel = ""
    @SerializedName("color")
    var color = ""

    @SerializedName("fuel_type")
    var fuelType: FuelType = FuelType.NONE
    @SerializedName("transmission")
    var transmission: TransmissionType = TransmissionType.NONE

    @SerializedName("state")
    var state = ""

    @SerializedName("greater_area")
    var greaterArea = ""
    @SerializedName("city")
    var area = ""
    @SerializedName("area")
    var city = ""

    @SerializedName("listing_ids")
    var listingIdsStr = ""
        private set
    @SerializedName("keyword")
    var keyword: String = ""
    /**
     * Stored as a string so it can go through Gson and Parcel as one field. List.toString gives
     * "[1, 2]", which Gson reads back as a JSON array; the unset "" reads as an empty list.
     */
    var listingIds: List<Long>
        get() = GSON.fromJson<List<Long>>(listingIdsStr, object: TypeToken<List<Long>>() {}.type) ?: emptyList()
        set(value) {
            listingIdsStr = value.toString()
        }

    /**
     * Explicit ad type. The adType setter leaves it NONE for the two badge-backed types, whose
     * state lives in badges instead.
     */
    @SerializedName("type")
    var _adType = AdType.NONE
        private set
    var adType: AdType
        get() = if (_adType == AdType.NONE) {
            when {
                isCertifiedUsed() -> AdType.CERTIFIED_USED
                isCarsome() -> AdType.CARSOME_CERT
                else -> _adType
            }
        } else _adType
        set(value) {
            // Every branch clears the badges of the kind not chosen. Setting CARSOME_CERT removes
            // all certified-used ids and adds "Carsome", and setting any other type removes both
            // kinds.
            when (value) {
                AdType.CERTIFIED_USED -> setupAdType(certifiedUsed = true)
                AdType.CARSOME_CERT -> setupAdType(carsome = true)
                else -> setupAdType(type = value)
            }
        }

    /**
     * Returns true as soon as any badge equals the id of any CertUsedBadge value; an empty badge
     * set gives false.
     */
    private fun isCertifiedUsed(): Boolean {
        badges.forEach { tag ->
            CertUsedBadge.values().forEach { badge ->
                if (tag == badge.id) return true
            }
        }

        return false
    }

    private fun setCertifiedUsed(certifiedUsed: Boolean) {
        // Works on the whole set of ids at once, so turning it on adds every CertUsedBadge id and
        // turning it off removes all of them.
        val tags = CertUsedBadge.values().map { it.id }.toSet()
        if (certifiedUsed) {
            badges.addAll(tags)
        } else {
            badges.removeAll(tags)
        }
    }

    /**
     * The defaults turn both badge kinds off and store NONE, so each call fully replaces the
     * previous ad type.
     */
    private fun setupAdType(certifiedUsed: Boolean = false,
                            carsome: Boolean = false,
                            type: AdType = AdType.NONE) {
        setCertifiedUsed(certifiedUsed)
        setCarsome(carsome)

        _adType = type
    }

    @SerializedName("profile_type")
    var profileType: ProfileType = ProfileType.NONE
    @SerializedName("seller_id")
    var sellerId = ""
    @SerializedName("dealer_vanity_name")
    var dealerVanityName = ""

    @SerializedName("min_price")
    var priceMin = ""
    @SerializedName("max_price")
    var priceMax = ""
    @SerializedName("min_registered_year")
    var yearMin = ""
    @SerializedName("max_registered_year")
    var yearMax = ""
    @SerializedName("min_mileage")
    var mileageMin = ""
    @SerializedName("max_mileage")
    var mileageMax = ""

    @SerializedName("inspected")
    var inspected = "" // 1 = true
    private set
    @SerializedName("registration_card")
    var regCard = "" // true = true
    private set
    @SerializedName("video")
    var video = "" // true = true
    private set
    @SerializedName("hotdeal")
    var hotDeal = "" // 1 = true
    /**
     * Reading normalises the stored value and writes it back, so a value such as "true" or "TRUE"
     * placed in the field by Gson reads as "1", and "0" reads as "".
     */
    private set get() { field = fixHotDeal(field); return field }
    @SerializedName("free_downpayment")
    var freeDown = "" // true = true
    private set

    /**
     * The set that the ad type, Carsome and auction flags share; it is replaced as a whole only
     * inside this class.
     */
    @SerializedName("badges")
    var badges: MutableSet<String> = mutableSetOf()
        private set

    /**
     * Gson skips transient fields, so the sort order is not in the JSON, but it is parcelled and
     * copied by clean().
     */
    @Transient
    var sort: SortType = SortType.BEST_MATCH

    private fun fixHotDeal(hotDeal: String): String {
        // toBoolean ignores case, so "true" and "TRUE" both map to "1"; anything other than those
        // or "1" maps to "".
        if (hotDeal.toBoolean() || hotDeal == "1") {
            return "1"
        }
        return ""
    }

    fun isInspection() = (inspected == "1")

    /**
     * Turning inspection off also drops the "Used Car" badge, which turns isAuc off. Turning it on
     * adds no badge.
     */
    fun setInspection(value: Boolean) {
        if (!value) {
            badges.remove("Used Car")
        }
        inspected = if (value) "1" else ""
    }
    fun isRegCard() = (regCard == "true")

    fun setRegCard(value: Boolean) {
        regCard = if (value) "true" else ""
    }

    fun isHotDeal() = (hotDeal == "1")

    fun setHotDeal(value: Boolean) {
        hotDeal = if (value) "1" else ""
    }

    fun isVideo() = (video == "true")
    fun setVideo(value: Boolean) {
        video = if (value) "true" else ""
    }

    fun isCarsome() = badges.contains("Carsome")
    fun setCarsome(value: Boolean) {
        if (value) {
            badges.add("Carsome")
        } else {
            badges.remove("Carsome")
        }
    }

    /**
     * Needs both the inspected value "1" and the "Used Car" badge; either one alone gives false.
     */
    fun isAuc(): Boolean {
        return isInspection()
                && badges.contains("Used Car")
    }

    /**
     * Sets both parts that isAuc checks, so setAuc(true) also makes isInspection() true.
     */
    fun setAuc(value: Boolean) {
        inspected = if (value) "1" else ""

        if (value) {
            badges.add("Used Car")
        } else {
            badges.remove("Used Car")
        }
    }

    fun isFreeDown() = (freeDown == "true")

    fun setFreeDown(value: Boolean) {
        freeDown = if (value) "true" else ""
    }

    /**
     * Property forms of the flag accessors above, as the search screens read and set them.
     */
    var isFreeDown: Boolean
        /**
         * The JvmName renames are needed because a Boolean property named isFreeDown would compile
         * to isFreeDown() and setFreeDown(Boolean), the same JVM signatures as the functions
         * above.
         */
        @JvmName("isFreeDownFlag") get() = isFreeDown()
        @JvmName("setFreeDownFlag") set(value) = setFreeDown(value)
    var isAuc: Boolean
        @JvmName("isAucFlag") get() = isAuc()
        @JvmName("setAucFlag") set(value) = setAuc(value)
    var isInspection: Boolean
        @JvmName("isInspectionFlag") get() = isInspection()
        @JvmName("setInspectionFlag") set(value) = setInspection(value)
    var isRegCard: Boolean
        @JvmName("isRegCardFlag") get() = isRegCard()
        @JvmName("setRegCardFlag") set(value) = setRegCard(value)
    var isHotDeal: Boolean
        @JvmName("isHotDealFlag") get() = isHotDeal()
        @JvmName("setHotDealFlag") set(value) = setHotDeal(value)
    var isVideo: Boolean
        @JvmName("isVideoFlag") get() = isVideo()
        @JvmName("setVideoFlag") set(value) = setVideo(value)

    /**
     * isBlank treats whitespace-only as unset, so a state of " " falls back to greaterArea.
     */
    fun getStateOrGreaterArea(): String {
        return if (state.isBlank()) greaterArea else state
    }

    /**
     * Property form of [getStateOrGreaterArea], as the search screens read it.
     */
    val stateOrGreaterArea: String
        /**
         * Renamed for the same reason: the default getter would clash with
         * getStateOrGreaterArea().
         */
        @JvmName("stateOrGreaterAreaValue") get() = getStateOrGreaterArea()

    fun getPriceMinForParam(): String {
        // Under PRICE_LOW_TO_HIGH a blank or small minimum becomes "2": "" and "0" give "2", and
        // "5000" stays "5000". The blank check runs first, so toInt sees only non-blank text,
        // which must parse as an Int or a NumberFormatException is thrown. Other sorts return
        // priceMin unchanged.
        if (sort == SortType.PRICE_LOW_TO_HIGH && !(priceMin.isNotBlank() && priceMin.toInt() >= 2)) {
            return "2"
        }
        return priceMin
    }

    fun isSavable(): Boolean {
        // Joining everything and testing isNotBlank is true if any one criterion holds a
        // non-whitespace character. sellerId, dealerVanityName, listingIdsStr and badges are not
        // part of the join.
        return (make + model + modelGroup + nickname + variant
            + state + greaterArea + area + city
            + priceMin + priceMax + yearMin + yearMax + mileageMin + mileageMax
            + profileType.value + fuelType.value + keyword + adType.value + transmission.value
            + bodyType + drivenWheel + color
            + hotDeal + inspected + regCard + video + freeDown)
            .isNotBlank()
    }

    /**
     * Copies this form, turning "all" values of the cleared criteria into empty ones.
     */
    fun clean(): SearchForm {
        // greaterArea, color, sellerId, dealerVanityName and the yes/no flags are copied as they
        // are. Only the fields passed through allClear have VALUE_ALL turned into "".
        return SearchForm().apply {
            vehicleType = this@SearchForm.vehicleType
            keyword = this@SearchForm.keyword
            listingIdsStr = this@SearchForm.listingIdsStr
            make = allClear(this@SearchForm.make)
            // Must come after make: if make was VALUE_ALL and hasModelGroup is true, the cleaned
            // make is "" and this setter throws.
            hasModelGroup = this@SearchForm.hasModelGroup
            modelGroup = allClear(this@SearchForm.modelGroup)
            model = allClear(this@SearchForm.model)
            nickname = allClear(this@SearchForm.nickname)
            variant = allClear(this@SearchForm.variant)
            state = allClear(this@SearchForm.state)
            greaterArea = this@SearchForm.greaterArea
            city = allClear(this@SearchForm.city)
            area = allClear(this@SearchForm.area)

            priceMax = allClear(this@SearchForm.priceMax)
            yearMax = allClear(this@SearchForm.yearMax)
            mileageMax = allClear(this@SearchForm.mileageMax)
            priceMin = allClear(this@SearchForm.priceMin)
            yearMin = allClear(this@SearchForm.yearMin)
            mileageMin = allClear(this@SearchForm.mileageMin)

            bodyType = allClear(this@SearchForm.bodyType)
            drivenWheel = allClear(this@SearchForm.drivenWheel)
            color = this@SearchForm.color
            sellerId = this@SearchForm.sellerId
            dealerVanityName = this@SearchForm.dealerVanityName
            // The adType setter edits this copy's badges, which are then overwritten by the
            // source's badges below.
            adType = this@SearchForm.adType
            fuelType = this@SearchForm.fuelType
            transmission = this@SearchForm.transmission
            profileType = this@SearchForm.profileType
            sort = this@SearchForm.sort
            hotDeal = this@SearchForm.hotDeal
            inspected = this@SearchForm.inspected
            regCard = this@SearchForm.regCard
            video = this@SearchForm.video
            freeDown = this@SearchForm.freeDown
            // Copied last and into a new set, so the copy ends with exactly the source's badges
            // and later edits on one form do not reach the other.
            badges = this@SearchForm.badges.toMutableSet()
        }
    }

    // Turns the "all" value into an empty one
    private fun allClear(value: String?) = if (value == VALUE_ALL) "" else value ?: ""

    fun criteriaCount(): Int {
        // The "Used Car" badge counts as its own criterion next to inspected, so a form with that
        // badge and inspected "1" adds two.
        val inspectedOk = if (badges.contains("Used Car")) "1" else ""

        // Each non-blank value adds one. For example make "Honda", priceMin "10000" and hotDeal
        // "1" give 3. State and greater area count once between them, while city and area count
        // separately.
        return sequenceOf(
            keyword, make, modelGroup, model, nickname, variant, getStateOrGreaterArea(), city, area,
            priceMax, yearMax, mileageMax, priceMin, yearMin, mileageMin,
            bodyType, drivenWheel, color,
            hotDeal, inspectedOk, inspected, regCard, video, freeDown,
            adType.value, fuelType.value, transmission.value, profileType.value
        ).fold(0) { count, item ->
            if (item.isNotBlank()) count.inc() else count
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (other === this) {
            true
        } else {
            // badges are not compared directly, only through isAuc() and the derived adType. sort,
            // isSearch and hasModelGroup are not compared at all.
            val o = other as SearchForm
            vehicleType == o.vehicleType && keyword == o.keyword && listingIdsStr == o.listingIdsStr &&
                make == o.make && model == o.model && modelGroup == o.modelGroup &&
                variant == o.variant && nickname  == o.nickname &&
                state == o.state && greaterArea == o.greaterArea && area == o.area && city == o.city &&
                priceMin == o.priceMin && priceMax == o.priceMax &&
                yearMin == o.yearMin && yearMax == o.yearMax &&
                mileageMin == o.mileageMin && mileageMax == o.mileageMax &&
                profileType == o.profileType && fuelType == o.fuelType &&
                adType == o.adType && sellerId == o.sellerId && dealerVanityName == o.dealerVanityName && transmission == o.transmission &&
                bodyType == o.bodyType && drivenWheel == o.drivenWheel && color == o.color &&
                hotDeal == o.hotDeal && isAuc() == o.isAuc() && inspected == o.inspected && regCard == o.regCard && video == o.video && freeDown == o.freeDown
        }
    }

    /**
     * Mixes each field with the usual multiply-by-31 scheme. Like equals, it leaves out sort,
     * isSearch and hasModelGroup, so equal forms have equal hash codes.
     */
    override fun hashCode(): Int {
        var result = vehicleType.hashCode()
        result = 31 * result + make.hashCode()
        result = 31 * result + modelGroup.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + variant.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + bodyType.hashCode()
        result = 31 * result + drivenWheel.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + fuelType.hashCode()
        result = 31 * result + transmission.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + greaterArea.hashCode()
        result = 31 * result + area.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + listingIdsStr.hashCode()
        result = 31 * result + keyword.hashCode()
        // Uses the derived adType, as equals does, so a badge change that flips certified or
        // Carsome status changes the hash.
        result = 31 * result + adType.hashCode()
        result = 31 * result + profileType.hashCode()
        result = 31 * result + priceMin.hashCode()
        result = 31 * result + priceMax.hashCode()
        result = 31 * result + yearMin.hashCode()
        result = 31 * result + yearMax.hashCode()
        result = 31 * result + mileageMin.hashCode()
        result = 31 * result + mileageMax.hashCode()
        result = 31 * result + sellerId.hashCode()
        result = 31 * result + dealerVanityName.hashCode()
        result = 31 * result + isAuc().hashCode()
        result = 31 * result + inspected.hashCode()
        result = 31 * result + regCard.hashCode()
        result = 31 * result + video.hashCode()
        result = 31 * result + freeDown.hashCode()
        return result
    }

    companion object {
        /**
         * The value for an "all" choice, which clean() turns into "".
         */
        const val VALUE_ALL = "-1"

        @JvmField val CREATOR = object : Parcelable.Creator<SearchForm> {
            override fun createFromParcel(parcel: Parcel) = SearchForm(parcel)
            override fun newArray(size: Int) = arrayOfNulls<SearchForm>(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Parcel constructor reads back in exactly this order, so a field added, removed or
        // moved here must change there in the same place.
        dest.writeEnum(vehicleType)
        dest.writeString(make)
        dest.writeString(modelGroup)
        dest.writeString(model)
        dest.writeString(variant)
        dest.writeString(nickname)
        dest.writeString(bodyType)
        dest.writeString(drivenWheel)
        dest.writeString(color)
        dest.writeEnum(fuelType)
        dest.writeEnum(transmission)
        dest.writeString(state)
        dest.writeString(greaterArea)
        dest.writeString(area)
        dest.writeString(city)
        dest.writeString(listingIdsStr)
        dest.writeString(keyword)
        // The derived ad type is written, so a badge-backed type is written as CERTIFIED_USED or
        // CARSOME_CERT even though _adType holds NONE.
        dest.writeEnum(adType)
        dest.writeEnum(profileType)
        dest.writeString(priceMin)
        dest.writeString(priceMax)
        dest.writeString(yearMin)
        dest.writeString(yearMax)
        dest.writeString(mileageMin)
        dest.writeString(mileageMax)
        dest.writeString(hotDeal)
        dest.writeString(sellerId)
        dest.writeString(dealerVanityName)
        dest.writeString(inspected)
        dest.writeString(regCard)
        dest.writeString(video)
        dest.writeString(freeDown)
        // Unlike Gson, the Parcel keeps sort and hasModelGroup, but isSearch is still not written.
        dest.writeEnum(sort)
        dest.doWriteBoolean(hasModelGroup)
        // Written as a list because Parcel has no string-set writer; the reader turns it back into
        // a set.
        dest.writeStringList(badges.toList())
    }

    constructor(parcel: Parcel) : this() {
        vehicleType = parcel.readEnum()
        // Each readString result is asserted non-null with !!, so a Parcel that does not hold
        // these fields in this order throws here.
        make = parcel.readString()!!
        modelGroup = parcel.readString()!!
        model = parcel.readString()!!
        variant = parcel.readString()!!
        nickname = parcel.readString()!!
        bodyType = parcel.readString()!!
        drivenWheel = parcel.readString()!!
        color = parcel.readString()!!
        fuelType = parcel.readEnum()
        transmission = parcel.readEnum()
        state = parcel.readString()!!
        greaterArea = parcel.readString()!!
        area = parcel.readString()!!
        city = parcel.readString()!!
        listingIdsStr = parcel.readString()!!
        keyword = parcel.readString()!!
        // Going through the adType setter rewrites badges, which are read later and replace them,
        // so the final badges match what was written.
        adType = parcel.readEnum()
        profileType = parcel.readEnum()
        priceMin = parcel.readString()!!
        priceMax = parcel.readString()!!
        yearMin = parcel.readString()!!
        yearMax = parcel.readString()!!
        mileageMin = parcel.readString()!!
        mileageMax = parcel.readString()!!
        hotDeal = parcel.readString()!!
        sellerId = parcel.readString()!!
        dealerVanityName = parcel.readString()!!
        inspected = parcel.readString()!!
        regCard = parcel.readString()!!
        video = parcel.readString()!!
        freeDown = parcel.readString()!!
        sort = parcel.readEnum()
        // Read after make, so the hasModelGroup setter check sees the restored make.
        hasModelGroup = parcel.doReadBoolean()
        val tempBadges = mutableListOf<String>()
        parcel.readStringList(tempBadges)
        // toMutableSet removes duplicates and gives the form its own set, as clean() does.
        badges = tempBadges.toMutableSet()
    }
}

/*
 * Holds a fixed snapshot of search filters that can be built from a server ParameterResp or from
 * an editable SearchForm, and turned back into a new SearchForm. The primary constructor is
 * private, so the two secondary constructors are the only ways to create one. The response path
 * turns raw codes into enums through each type's from(...) and works out the auction flag from
 * badges. The form path copies values that are already typed. asSearchForm reverses the form path,
 * so a saved search can be loaded back into the search screen.
 */
package velrerex.consumer.data.search.info

import velrerex.consumer.FuelType
import velrerex.consumer.data.search.resp.ParameterResp
import velrerex.consumer.entity.AdType
import velrerex.consumer.entity.ProfileType
import velrerex.consumer.entity.SearchForm
import velrerex.consumer.entity.TransmissionType
import velrerex.consumer.entity.VehicleType

/**
 * Fields are read-only vals, so changing a filter means building a SearchForm, editing it and
 * wrapping it again.
 */
class ParameterInfo private constructor(
    val isSearch: Boolean,
    val adType: AdType,
    val dealerName: String,
    val hasModelGroup: Boolean,
    val keyword: String,
    val vehicleType: VehicleType,
    val profileType: ProfileType,
    val make: String,
    val model: String,
    val modelGroup: String,
    val nickname: String,
    val variant: String,
    val transmission: TransmissionType,
    val color: String,
    val bodyType: String,
    val drivenWheel: String,
    val fuelType: FuelType,
    val state: String,
    val greaterArea: String,
    val city: String,
    val area: String,
    val maxMileage: String,
    val minMileage: String,
    val maxPrice: String,
    val minPrice: String,
    val maxYear: String,
    val minYear: String,
    val isAuc: Boolean,
    val isInspection: Boolean,
    val isRegCard: Boolean,
    val isHotDeal: Boolean,
    val isVideo: Boolean,
    val isFreeDown: Boolean
) {
    /**
     * Builds from a server response. Type, vehicle, profile, transmission and fuel codes go
     * through the from(...) mapping of each enum. isAuc is true only when resp.badges contains
     * "Used Car". The other flags copy the inspected, registrationCard, hotdeal, video and
     * freeDown fields. dealerVanityName and nicknameLabel map to dealerName and nickname.
     */
    constructor(resp: ParameterResp) : this(
        isSearch = resp.isSearch,
        adType = AdType.from(resp.type),
        dealerName = resp.dealerVanityName,
        hasModelGroup = resp.hasModelGroup,
        keyword = resp.keyword,
        vehicleType = VehicleType.from(resp.vehicleType),
        profileType = ProfileType.from(resp.profileType),
        make = resp.make,
        model = resp.model,
        modelGroup = resp.modelGroup,
        nickname = resp.nicknameLabel,
        variant = resp.variant,
        transmission = TransmissionType.from(resp.transmission),
        color = resp.color,
        bodyType = resp.bodyType,
        drivenWheel = resp.drivenWheel,
        fuelType = FuelType.from(resp.fuelType),
        state = resp.state,
        greaterArea = resp.greaterArea,
        city = resp.city,
        area = resp.area,
        maxMileage = resp.maxMileage,
        minMileage = resp.minMileage,
        maxPrice = resp.maxPrice,
        minPrice = resp.minPrice,
        maxYear = resp.maxYear,
        minYear = resp.minYear,
        isAuc = resp.badges.contains("Used Car"),
        isInspection = resp.inspected,
        isRegCard = resp.registrationCard,
        isHotDeal = resp.hotdeal,
        isVideo = resp.video,
        isFreeDown = resp.freeDown
    )

    /**
     * Builds from a form. The form's mileageMax/priceMin-style names map to this class's
     * maxMileage/minPrice order. The six flags are read through the form's isX() methods, not
     * through properties.
     */
    constructor(form: SearchForm) : this(
        isSearch = form.isSearch,
        adType = form.adType,
        dealerName = form.dealerVanityName,
        hasModelGroup = form.hasModelGroup,
        keyword = form.keyword,
        vehicleType = form.vehicleType,
        profileType = form.profileType,
        make = form.make,
        model = form.model,
        modelGroup = form.modelGroup,
        nickname = form.nickname,
        variant = form.variant,
        transmission = form.transmission,
        color = form.color,
        bodyType = form.bodyType,
        drivenWheel = form.drivenWheel,
        fuelType = form.fuelType,
        state = form.state,
        greaterArea = form.greaterArea,
        city = form.city,
        area = form.area,
        maxMileage = form.mileageMax,
        minMileage = form.mileageMin,
        maxPrice = form.priceMax,
        minPrice = form.priceMin,
        maxYear = form.yearMax,
        minYear = form.yearMin,
        isAuc = form.isAuc(),
        isInspection = form.isInspection(),
        isRegCard = form.isRegCard(),
        isHotDeal = form.isHotDeal(),
        isVideo = form.isVideo(),
        isFreeDown = form.isFreeDown()
    )

    /**
     * Writes each value into a fresh SearchForm, swapping the names back, for example maxPrice to
     * priceMax. isSearch is not written, so the returned form keeps the value SearchForm() starts
     * with.
     */
    fun asSearchForm(): SearchForm {
        return SearchForm().also {
            it.vehicleType = vehicleType
            it.keyword = keyword
            it.make = make
            it.hasModelGroup = hasModelGroup
            it.modelGroup = modelGroup
            it.model = model
            it.nickname = nickname
            it.variant = variant
            it.state = state
            it.greaterArea = greaterArea
            it.city = city
            it.area = area
            it.priceMax = maxPrice
            it.yearMax = maxYear
            it.mileageMax = maxMileage
            it.priceMin = minPrice
            it.yearMin = minYear
            it.mileageMin = minMileage
            it.bodyType = bodyType
            it.drivenWheel = drivenWheel
            it.color = color
            it.dealerVanityName = dealerName
            it.adType = adType
            it.fuelType = fuelType
            it.transmission = transmission
            it.profileType = profileType
            // The flags go through setX(...) calls, which match the isX() getters the form
            // constructor reads, so a form-to-info-to-form round trip keeps them.
            it.setAuc(isAuc)
            it.setInspection(isInspection)
            it.setRegCard(isRegCard)
            it.setHotDeal(isHotDeal)
            it.setVideo(isVideo)
            it.setFreeDown(isFreeDown)
        }
    }
}

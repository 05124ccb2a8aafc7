/*
 * Describes the filter set of a saved search, which Gson reads into SavedSearchResp.parameter.
 * Every property has a default, so Kotlin generates a no-arg constructor that Gson calls. Any key
 * the server omits keeps its default: false for flags, an empty string for text and an empty list
 * for badges.
 */
package velrerex.consumer.data.search.resp

import com.google.gson.annotations.SerializedName

/**
 * Ranges arrive as min/max string pairs for mileage, price and registered year. An unset bound is
 * therefore the empty string rather than zero or null, and callers must parse the strings before
 * comparing them. For example, min_price "" with max_price "50000" leaves the lower bound unset.
 * Text filters such as make, model and state also use "" for no filter. Note the mixed key styles:
 * "hasModelGroup" is camelCase and "free_downpayment" is read into freeDown.
 */
class ParameterResp(
    @SerializedName("is_search")
    val isSearch: Boolean = false,
    @SerializedName("type")
    val type: String = "",
    @SerializedName("dealer_vanity_name")
    val dealerVanityName: String = "",
    @SerializedName("hasModelGroup")
    val hasModelGroup: Boolean = false,
    @SerializedName("hotdeal")
    val hotdeal: Boolean = false,
    @SerializedName("keyword")
    val keyword: String = "",
    @SerializedName("vehicle_type")
    val vehicleType: String = "",
    @SerializedName("profile_type")
    val profileType: String = "",
    @SerializedName("inspected")
    val inspected: Boolean = false,
    @SerializedName("registration_card")
    val registrationCard: Boolean = false,
    @SerializedName("video")
    val video: Boolean = false,
    @SerializedName("free_downpayment")
    val freeDown: Boolean = false,
    @SerializedName("make")
    val make: String = "",
    @SerializedName("model")
    val model: String = "",
    @SerializedName("model_group")
    val modelGroup: String = "",
    @SerializedName("nickname_label")
    val nicknameLabel: String = "",
    @SerializedName("variant")
    val variant: String = "",
    @SerializedName("transmission")
    val transmission: String = "",
    @SerializedName("color")
    val color: String = "",
    @SerializedName("body_type")
    val bodyType: String = "",
    @SerializedName("driven_wheel")
    val drivenWheel: String = "",
    @SerializedName("fuel_type")
    val fuelType: String = "",
    @SerializedName("state")
    val state: String = "",
    @SerializedName("greater_area")
    val greaterArea: String = "",
    @SerializedName("area")
    val city: String = "",
    @SerializedName("city")
    val area: String = "",

    @SerializedName("max_mileage")
    val maxMileage: String = "",
    @SerializedName("min_mileage")
    val minMileage: String = "",

    @SerializedName("max_price")
    val maxPrice: String = "",
    @SerializedName("min_price")
    val minPrice: String = "",

    @SerializedName("max_registered_year")
    val maxYear: String = "",
    @SerializedName("min_registered_year")
    val minYear: String = "",

    @SerializedName("badges")
    val badges: List<String> = emptyList()
) {
}

/*
 * Sends the app's search, listing, saved-search, favourite, report and lead requests through
 * ICarAPI. The current login info is read from AppPref when each method is called, not when the
 * returned stream is subscribed. Most calls attach a header built by mapOfAccount, or pass the
 * stored account id as sellerId or uuid. Recommended lists and featured dealers switch to
 * anonymous endpoints when the user is not logged in. Search filters travel as a flat query map
 * built by the private SearchForm.toMap, while saved searches send the whole form as JSON. No
 * scheduling or caching is added to the API's Rx types.
 */
package velrerex.consumer.data.search.repo

import velrerex.consumer.data.auth.info.isLoggedIn
import velrerex.consumer.data.auth.info.mapOfAccount
import velrerex.consumer.data.network.api.ICarAPI
import velrerex.consumer.data.search.resp.DealerListResp
import velrerex.consumer.data.search.resp.DeepLinkSearchResp
import velrerex.consumer.data.search.resp.ResultListResp
import velrerex.consumer.data.search.resp.SaveSearchResp
import velrerex.consumer.data.search.resp.SavedListResp
import velrerex.consumer.data.search.resp.SavedListingResp
import velrerex.consumer.data.search.resp.SavedSearchListResp
import velrerex.consumer.data.search.resp.SearchCountResp
import velrerex.consumer.entity.SearchForm
import velrerex.consumer.entity.VehicleType
import velrerex.consumer.preference.AppPref
import velrerex.consumer.util.toJson
import velrerex.consumer.util.icar.toUtcString
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONArray

/**
 * Apart from its two injected dependencies it holds no state, so one shared instance serves every
 * caller.
 */
@Singleton
class SearchRemote @Inject constructor(
        private val appPref: AppPref,
        private val iCarAPI: ICarAPI
) {

    /**
     * Details are fetched with the account header whether or not the user is logged in; the header
     * comes from mapOfAccount on whatever login info is stored.
     */
    fun getListingDetails(listingId: Long) = appPref.loginInfo.let {
        iCarAPI.listingDetails(header = it.mapOfAccount(), listingId = listingId)
    }

    /**
     * takeIf yields null for a user who is not logged in, so the inner let is skipped and the
     * elvis falls through to the anonymous endpoint, which takes only the vehicle type. A
     * logged-in user also sends the account id and profile id.
     */
    fun getRecommendedList(vehicleType: VehicleType) = appPref.loginInfo.takeIf { it.isLoggedIn() }.let { loginInfo ->
        loginInfo?.let {
            iCarAPI.recommendedList(
                    header = loginInfo.mapOfAccount(),
                    uuid = loginInfo.accountId,
                    profileId = loginInfo.profileId,
                    vehicleType = vehicleType.value
            )
        }
    } ?: iCarAPI.anonRecommendedList(vehicleType = vehicleType.value)

    /**
     * The form is flattened with the caller's page number and size, and blank form fields are left
     * out of the query.
     */
    fun getSimilarList(pageNumber: Int, pageSize: Int, listingId: Long, form: SearchForm): Single<ResultListResp> =
            appPref.loginInfo.let { loginInfo ->
                iCarAPI.similarList(
                        header = loginInfo.mapOfAccount(),
                        listingId = listingId,
                        options = form.toMap(pageNumber, pageSize)
                )
            }

    /**
     * With includeBoss false the boss value is sent as an empty string instead of "1"; the
     * repository passes false only when the form names a seller.
     */
    fun getSearchList(pageNumber: Int, pageSize: Int, form: SearchForm, includeBoss: Boolean = true) =
            appPref.loginInfo.let { loginInfo ->
                iCarAPI.searchList(
                        header = loginInfo.mapOfAccount(),
                        options = form.toMap(pageNumber, pageSize),
                        boss = if (includeBoss) "1" else ""
                )
            }

    /**
     * Count requests use toMap's defaults of page 1 and size 1, since the repository keeps only
     * the count.
     */
    fun getSearchCount(form: SearchForm): Single<SearchCountResp> =
            appPref.loginInfo.let { loginInfo ->
                iCarAPI.searchCount(header = loginInfo.mapOfAccount(), options = form.toMap())
            }

    fun getSuggestionList(vehicleType: VehicleType) = appPref.loginInfo.let { loginInfo ->
        iCarAPI.searchSuggestions(header = loginInfo.mapOfAccount(), vehicleType = vehicleType.value)
    }

    /**
     * A logged-in user is identified only by uuid here; no account header is sent on either
     * branch.
     */
    fun getFeaturedDealerList(): Single<DealerListResp> =
            appPref.loginInfo.takeIf { it.isLoggedIn() }.let { loginInfo ->
                loginInfo?.let {
                    iCarAPI.featuredDealers(uuid = loginInfo.accountId)
                }
            } ?: iCarAPI.anonFeaturedDealers()

    /**
     * Needs no login info and sends no header.
     */
    fun getPopularStateList() = iCarAPI.popularStateList()

    /**
     * Saved-search calls need stored login info: when loginInfo is null, the !! throws
     * NullPointerException as soon as the method is called, before any Single exists. The account
     * id is sent as sellerId.
     */
    fun getSavedSearchList(): Single<SavedSearchListResp> =
            appPref.loginInfo?.let { iCarAPI.savedSearchList(sellerId = it.accountId) }!!

    /**
     * Same login requirement as getSavedSearchList; the saved search is picked by saveId.
     */
    fun deleteSavedSearch(saveId: Long): Completable =
            appPref.loginInfo?.let { iCarAPI.deleteSavedSearch(sellerId = it.accountId, saveId = saveId) }!!

    /**
     * The whole form is serialised with toJson as the parameters field, unlike searches, which
     * send the flattened query map.
     */
    fun saveSearch(title: String, searchForm: SearchForm): Single<SaveSearchResp> =
            appPref.loginInfo?.let { iCarAPI.saveSearch(sellerId = it.accountId, title = title, parameters = searchForm.toJson()) }!!

    fun updateSavedSearch(savedId: Long, title: String, searchForm: SearchForm): Completable =
            appPref.loginInfo?.let { iCarAPI.updateSavedSearch(sellerId = it.accountId, savedId = savedId, title = title, parameters = searchForm.toJson()) }!!

    /**
     * Favourite calls share the same rule: no stored login info means a NullPointerException from
     * the !!.
     */
    fun getFavoriteList(): Single<SavedListResp> =
            appPref.loginInfo?.let { iCarAPI.favoriteList(sellerId = it.accountId) }!!
    fun saveFavorite(listingId: Long, title: String): Single<SavedListingResp> =
            appPref.loginInfo?.let { iCarAPI.saveFavorite(sellerId = it.accountId, listingId = listingId, listingTitle = title) }!!
    fun deleteFavorite(saveId: Long): Completable =
            appPref.loginInfo?.let { iCarAPI.deleteFavorite(sellerId = it.accountId, carSavedId = saveId) }!!
    /**
     * One UTC timestamp string is taken once and used both in the request and as the emitted
     * value, so the caller gets exactly what was sent. isCall true fills lastCalledOn and leaves
     * lastMessagedOn null; false does the reverse. toSingle turns the Completable into a Single
     * that emits that string after the request completes.
     */
    fun updateFavoriteLastContact(saveId: Long, isCall: Boolean = false): Single<String> =
            appPref.loginInfo?.let {
                val date = Date().toUtcString()
                iCarAPI.updateFavoriteContact(
                        sellerId = it.accountId,
                        carSavedId = saveId,
                        lastCalledOn = if (isCall) date else null,
                        lastMessagedOn = if (isCall) null else date
                ).toSingle { date }
            }!!

    /**
     * Reports need no login info and send no account header; the reason goes as type and the
     * referrer is a fixed string.
     */
    fun reportListing(listingId: Long, reason: String, name: String, email: String, location: String, remarks: String): Completable =
            iCarAPI.postReport(
                    listingId = listingId,
                    type = reason,
                    name = name,
                    email = email,
                    location = location,
                    remarks = remarks,
                    referrer = "Android consumer app"
            )

    /**
     * No login info is read here; the seller's ids come from the caller.
     */
    fun sendMessage(listingId: Long, name: String, contactNo: String, furtherQuestion: String, sellerId: String, sellerProfileId: String): Completable =
            iCarAPI.sendMessage(
                    listingId = listingId,
                    name = name,
                    contactNo = contactNo,
                    furtherQuestion = furtherQuestion,
                    sellerId = sellerId,
                    sellerProfileId = sellerProfileId
            )

    /**
     * Needs stored login info (the !! throws otherwise), even though the account id is sent only
     * for a logged-in user.
     */
    fun sendLeadStats(listingId: Long, carType: String, username: String, eventLabel: String, date: String): Completable =
            appPref.loginInfo?.let {
                // The listing context is a JSON array in the order listing id, car type, username,
                // e.g. [123,"used","user1"].
                val contextTitle = JSONArray().apply {
                    put(listingId)
                    put(carType)
                    put(username)
                }
                // The event label goes as a one-element array.
                val linkText = JSONArray().apply {
                    put(eventLabel)
                }
                // The header carries only visitor_user_id, and only when logged in; otherwise it
                // is an empty map.
                val userInfo: Map<String, String> = if (it.isLoggedIn()) {
                    mapOf("visitor_user_id" to it.accountId)
                } else {
                    emptyMap()
                }
                iCarAPI.sendLeadStats(
                        header = userInfo,
                        listingDataList = contextTitle,
                        eventTypeList = linkText,
                        date = date
                )
            }!!

    // DeepLink Nav
    fun getSearchQueryParams(url: String): Single<DeepLinkSearchResp> = iCarAPI.getSearchQueryParams(url)

    /**
     * Flattens the form into query parameters. filterValues drops every entry whose value is
     * blank, so unset fields send no key at all. Page defaults of 1 and 1 suit count requests.
     * body_type and color are lowercased, and min_price comes from getPriceMinForParam rather than
     * a field. The filtered map is copied into a mutable one so badges can be added afterwards.
     */
    private fun SearchForm.toMap(pageNumber: Int = 1, pageSize: Int = 1): Map<String, String> {
        val param = mapOf<String, String>(
            "vehicle_type" to vehicleType.value,
            "make" to make,
            "model_group" to modelGroup,
            "model" to model,
            "variant" to variant,
            "keyword" to keyword,
            "listing_ids" to listingIdsStr,
            "nickname_label" to nickname,
            "state" to state,
            "greater_area" to greaterArea,
            "area" to city,
            "city" to area,
            "fuel_type" to fuelType.value,
            "transmission" to transmission.value,
            "min_price" to getPriceMinForParam(),
            "max_price" to priceMax,
            "min_registered_year" to yearMin,
            "max_registered_year" to yearMax,
            "min_mileage" to mileageMin,
            "max_mileage" to mileageMax,
            "type" to _adType.value,
            "profile_type" to profileType.value,
            "body_type" to bodyType.lowercase(),
            "driven_wheel" to drivenWheel,
            "color" to color.lowercase(),
            "hotdeal" to hotDeal,
            "sort" to sort.value,
            "is_search" to isSearch.toString(),
            "page_number" to pageNumber.toString(),
            "page_size" to pageSize.toString(),
            "seller_id" to sellerId,
            "dealer_vanity_name" to dealerVanityName,
            // Filters
            "inspected" to inspected,
            "registration_card" to regCard,
            "video" to video,
            "free_downpayment" to freeDown
        ).filterValues { it.isNotBlank() }.toMutableMap()

        // Badges are added after the blank filter as a bracketed list of quoted values joined with
        // ", ", e.g. badges a and b give ["a", "b"]; the values are not escaped. An empty badge
        // list adds no key.
        if (badges.isNotEmpty()) {
            param["badges"] = badges.joinToString(prefix = "[", postfix = "]") { "\"$it\"" }
        }
        return param
    }
}

/*
 * Declares the Retrofit endpoints of the listing service as an interface whose methods each build
 * one HTTP request and return an RxJava Single with the decoded body, or a Completable when only
 * success matters. Almost every path starts with a {lang} segment whose default,
 * Config.language.apiCode, Kotlin evaluates at the call site on each call, so a language change
 * applies to the next request without rebuilding the client. Paths have no leading slash, so they
 * are resolved against the base URL the Retrofit instance was built with. Some lookups are meant
 * to be chained: a year from yearList feeds makeList, whose make feeds modelList and then
 * vehicleList, and stateList feeds areaList and then cityList.
 */
package velrerex.consumer.data.network.api

import velrerex.consumer.data.garage.resp.AvgPriceResp
import velrerex.consumer.data.news.resp.EditorResp
import velrerex.consumer.data.news.resp.NewsArticleDetailsResp
import velrerex.consumer.data.news.resp.NewsArticleListResp
import velrerex.consumer.data.news.resp.NewsFeaturedListResp
import velrerex.consumer.data.news.resp.NewsMixListResp
import velrerex.consumer.data.news.resp.NewsPhotoDetailsResp
import velrerex.consumer.data.news.resp.NewsPhotoListResp
import velrerex.consumer.data.news.resp.NewsVideoDetailsResp
import velrerex.consumer.data.news.resp.NewsVideoListResp
import velrerex.consumer.data.news.resp.VimeoResp
import velrerex.consumer.data.privateseller.resp.AreaResp
import velrerex.consumer.data.privateseller.resp.CityResp
import velrerex.consumer.data.privateseller.resp.ColorResp
import velrerex.consumer.data.privateseller.resp.ListingPhotoResp
import velrerex.consumer.data.privateseller.resp.MakeResp
import velrerex.consumer.data.privateseller.resp.ModelResp
import velrerex.consumer.data.privateseller.resp.PackagePaymentUrlResp
import velrerex.consumer.data.privateseller.resp.PopularMakeResp
import velrerex.consumer.data.privateseller.resp.StateResp
import velrerex.consumer.data.privateseller.resp.VehicleResp
import velrerex.consumer.data.privateseller.resp.YearResp
import velrerex.consumer.data.profile.resp.ChangePasswordResp
import velrerex.consumer.data.profile.resp.ForgotPasswordResp
import velrerex.consumer.data.profile.resp.ProfilePhotoResp
import velrerex.consumer.data.profile.resp.RegPushResp
import velrerex.consumer.data.profile.resp.RequestTACResp
import velrerex.consumer.data.profile.resp.UserDetailsResp
import velrerex.consumer.data.profile.resp.VerifyTACResp
import velrerex.consumer.data.search.resp.AccountDetailResp
import velrerex.consumer.data.search.resp.AdPackagesResp
import velrerex.consumer.data.search.resp.DealerListResp
import velrerex.consumer.data.search.resp.DeepLinkSearchResp
import velrerex.consumer.data.search.resp.ListingDetailResp
import velrerex.consumer.data.search.resp.MyAdListingListResp
import velrerex.consumer.data.search.resp.MyAdListingResp
import velrerex.consumer.data.search.resp.PopularStateListResp
import velrerex.consumer.data.search.resp.ResultListResp
import velrerex.consumer.data.search.resp.SaveSearchResp
import velrerex.consumer.data.search.resp.SavedListResp
import velrerex.consumer.data.search.resp.SavedListingResp
import velrerex.consumer.data.search.resp.SavedSearchListResp
import velrerex.consumer.data.search.resp.SearchCountResp
import velrerex.consumer.data.search.resp.SearchListResp
import velrerex.consumer.data.search.resp.SuggestionListResp
import velrerex.consumer.entity.Config
import velrerex.consumer.util.icar.toUtcString
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.util.Date
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The return types need an RxJava 3 call adapter on the Retrofit instance; with it, a non-2xx
 * status reaches the subscriber as an HttpException instead of a value, and a Completable ignores
 * any body on success.
 */
interface ICarAPI {

    /**
     * Both defaults are filled in per call, so action_start_date is the moment the request is
     * built, formatted by toUtcString. listing_ids is sent exactly as the caller formats the
     * string, and nothing here joins the ids.
     */
    @FormUrlEncoded
    @POST("{lang}/listing/action")
    fun listingEditAction(
        @Path("lang") langCode: String = Config.language.apiCode,
        @Field("listing_ids") listingIdArr: String,
        @Field("action") action: String = "Edit Listing",
        @Field("action_start_date") currentTime: String = Date().toUtcString()
    ): Completable

    /**
     * There is no body, so whatever identifies the device must travel in the headers the caller
     * supplies. Retrofit rejects a null name or value in a header map.
     */
    @POST("{lang}/account/mobiledevice")
    fun registerPush(
        @HeaderMap header: Map<String, String>,
        @Path("lang") langCode: String = Config.language.apiCode
    ): Single<RegPushResp>

    /**
     * dealerId is URL-encoded into the path, so a value containing a slash becomes %2F and does
     * not add a segment.
     */
    @POST("{lang}/account/{dealerId}/push")
    fun pushToDealer(
        @HeaderMap header: Map<String, String>,
        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("dealerId") dealerId: String
    ): Completable

    /**
     * Each JSONArray is converted with toString, so a list of ids goes out as one form field
     * holding JSON text such as [101,102] and not as repeated fields. date is passed through
     * unchanged.
     */
    @FormUrlEncoded
    @POST("{lang}/counter")
    fun sendLeadStats(
        @HeaderMap header: Map<String, String>,
        @Path("lang") langCode: String = Config.language.apiCode,
        @Field("listing_id") listingDataList: JSONArray,
        @Field("event_type") eventTypeList: JSONArray,
        @Field("date") date: String
    ): Completable

    /* Auth - Forgot Password */

    @FormUrlEncoded
    @POST("{lang}/authentication/forgotpassword")
    fun forgotPassword(
        @Path("lang") langCode: String = Config.language.apiCode,
        @Field("user_name") username: String,
        @Field("recovery_type") recoveryType: String
    ): Single<ForgotPasswordResp>

    /* Me - General */

    @GET("{lang}/account/{uuid}")
    fun userDetails(
        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("uuid") uuid: String,
        @Query("listing_id") listingId: Long?
    ): Single<UserDetailsResp>

    /**
     * All six fields are non-null and always sent. A caller changing one value must still supply
     * the current values of the others, because there is no partial form here.
     */
    @FormUrlEncoded
    @PUT("{lang}/account/{uuid}")
    fun updateUserDetails(

        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("uuid") uuid: String,
        @Field("first_name") firstName: String,
        @Field("last_name") lastName: String,
        @Field("email") email: String,
        @Field("mobile_phone") mobilePhone: String,
        @Field("other_phone") otherPhone: String,
        @Field("identification_no") idNo: String
    ): Completable

    @Multipart
    @POST("{lang}/account/{uuid}/profile_picture")
    fun uploadUserPhoto(
        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("uuid") uuid: String,
        @Part file: MultipartBody.Part
    ): Single<ProfilePhotoResp>

    /**
     * The old and new passwords go in a form-encoded PUT body, not in the URL. The outcome is
     * decoded as ChangePasswordResp and is not reported by status alone.
     */
    @FormUrlEncoded
    @PUT("{lang}/account/{sellerId}/password/change")
    fun changePassword(
        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("sellerId") sellerId: String,
        @Field("old_password") oldPassword: String,
        @Field("new_password") newPassword: String
    ): Single<ChangePasswordResp>

    /**
     * The three metadata parts are named by their annotations and take RequestBody values the
     * caller builds. Parts are written in parameter order, so the file part comes last in the
     * body.
     */
    @Multipart
    @POST("{lang}/account/{uuid}/document")
    fun uploadUserDocument(
        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("uuid") uuid: String,
        @Part("document_listing_id") listingId: RequestBody,
        @Part("document_name") docName: RequestBody,
        @Part("document_description") docDesc: RequestBody,
        @Part file: MultipartBody.Part
    ): Completable

    /* Me - Saved List - Favorites */

    @GET("{lang}/account/saved_car/{sellerId}?get_hotdeal=1&parse_fields=[\"registration_cards\",\"images\",\"videos\"]")
    fun favoriteList(
        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("sellerId") sellerId: String
    ): Single<SavedListResp>

    /**
     * Returns a SavedListingResp describing the saved entry. The delete and update calls below
     * address an entry by a Long carSavedId under the same sellerId.
     */
    @FormUrlEncoded
    @POST("{lang}/account/saved_car/{sellerId}")
    fun saveFavorite(
        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("sellerId") sellerId: String,
        @Field("listing_id") listingId: Long,
        @Field("listing_title") listingTitle: String
    ): Single<SavedListingResp>

    /**
     * Both identifiers are path segments, so the seller id and the saved-car id have to belong
     * together; nothing here checks that.
     */
    @DELETE("{lang}/account/saved_car/{sellerId}/{carSavedId}")
    fun deleteFavorite(
        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("sellerId") sellerId: String,
        @Path("carSavedId") carSavedId: Long
    ): Completable

    @FormUrlEncoded
    @PUT("{lang}/account/saved_car/{sellerId}/{carSavedId}")
    fun updateFavoriteContact(
        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("sellerId") sellerId: String,
        @Path("carSavedId") carSavedId: Long,
        @Field("last_called_on") lastCalledOn: String?,
        @Field("last_messaged_on") lastMessagedOn: String?
    ): Completable

    /* Me - Saved List - Search */

    @GET("{lang}/account/saved_search/{sellerId}")
    fun savedSearchList(

        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("sellerId") sellerId: String

    ): Single<SavedSearchListResp>

    /**
     * parameters is a single string the caller serialises. updateSavedSearch sends the same title
     * and parameters pair again in full.
     */
    @FormUrlEncoded
    @POST("{lang}/account/saved_search/{sellerId}")
    fun saveSearch(

        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("sellerId") sellerId: String,
        @Field("title") title: String,
        @Field("parameters") parameters: String

    ): Single<SaveSearchResp>

    /**
     * The path placeholder is saveId while the Kotlin parameter is savedId. The binding follows
     * the annotation text, so the parameter can be renamed freely, but the annotation must match
     * the placeholder.
     */
    @FormUrlEncoded
    @PUT("{lang}/account/saved_search/{sellerId}/{saveId}")
    fun updateSavedSearch(

        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("sellerId") sellerId: String,
        @Path("saveId") savedId: Long,
        @Field("title") title: String,
        @Field("parameters") parameters: String

    ): Completable

    /**
     * Deletes by the same saveId placeholder that updateSavedSearch uses. Success is signalled
     * only by completion.
     */
    @DELETE("{lang}/account/saved_search/{sellerId}/{saveId}")
    fun deleteSavedSearch(

        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("sellerId") sellerId: String,
        @Path("saveId") saveId: Long

    ): Completable

    /* Me - Verify TAC */

    @PUT("{lang}/account/{sellerId}/taccode/request")
    fun requestTAC(
        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("sellerId") sellerId: String
    ): Single<RequestTACResp>

    /**
     * The code is sent as tac_code in a form-encoded PUT under the same sellerId path that
     * requestTAC uses with no body.
     */
    @FormUrlEncoded
    @PUT("{lang}/account/{sellerId}/taccode/verify")
    fun verifyTAC(
        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("sellerId") sellerId: String,
        @Field("tac_code") code: String
    ): Single<VerifyTACResp>

    /**
     * Takes only the language, so the package list is not tied to any seller.
     */
    @GET("{lang}/account/private_seller_packages")
    fun adPackages(
        @Path("lang") langCode: String = Config.language.apiCode
    ): Single<AdPackagesResp>

    /* Me - Listing */

    @GET("{lang}/listing/all?get_scheduled_bumps=true&get_stats=true&boss=1")
    fun listingList(
        @Path("lang") langCode: String = Config.language.apiCode,
        @Query("seller_id") sellerId: String
    ): Single<MyAdListingListResp>

    /**
     * The caller's headers are attached and the listing id is a Long path segment. The get_hotdeal
     * and public queries are fixed in the annotation, because Retrofit forbids placeholders in an
     * annotation's query string.
     */
    @GET("{lang}/listing/{listingId}?get_hotdeal=1&public=true")
    fun listingDetails(
        @HeaderMap header: Map<String, String>,
        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("listingId") listingId: Long
    ): Single<ListingDetailResp>

    /**
     * The FieldMap becomes the whole form body, one field per entry. Retrofit rejects a null key
     * or value, and an empty map yields an empty body.
     */
    @FormUrlEncoded
    @PUT("{lang}/listing/{listingId}")
    fun updateListing(
        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("listingId") listingId: Long,
        @FieldMap dataMap: Map<String, String>
    ): Single<MyAdListingResp>

    /**
     * Unlike most DELETE calls here, it returns a decoded MyAdListingResp, so the caller receives
     * the server's listing payload and not only completion.
     */
    @DELETE("{lang}/listing/{listingId}")
    fun deleteListing(
        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("listingId") listingId: Long
    ): Single<MyAdListingResp>

    /**
     * Uses the same FieldMap form body as updateListing, but it is POSTed to the collection path
     * with no listing id in it.
     */
    @FormUrlEncoded
    @POST("{lang}/listing")
    fun createListing(
        @Path("lang") langCode: String = Config.language.apiCode,
        @FieldMap data: Map<String, String>
    ): Single<MyAdListingResp>

    /**
     * image_uuids and positions are two separately formatted strings. The caller has to keep their
     * element order aligned, because nothing here pairs them.
     */
    @FormUrlEncoded
    @PUT("{lang}/listing/{listingId}/images")
    fun updateListingImages(
        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("listingId") listingId: Long,
        @Field("image_uuids") imageUuidArr: String,
        @Field("positions") positionArr: String
    ): Completable

    /**
     * This DELETE has no form body, so image_uuids and modification_date travel as HTTP headers
     * and must be header-safe text. deleteListingImage below removes one image by path instead.
     */
    @DELETE("{lang}/listing/{listingId}/images")
    fun deleteListingImages(
        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("listingId") listingId: Long,
        @Header("image_uuids") imageUuidArr: String,
        @Header("modification_date") modificationDate: String
    ): Completable

    /**
     * imageUuid is URL-encoded as one path segment under the listing.
     */
    @DELETE("{lang}/listing/{listingId}/image/{imageUuid}")
    fun deleteListingImage(
        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("listingId") listingId: Long,
        @Path("imageUuid") imageUuid: String
    ): Completable

    /**
     * Same FieldMap shape as updateListing, but aimed at the price sub-resource, and it reports
     * only completion.
     */
    @FormUrlEncoded
    @PUT("{lang}/listing/{listingId}/price")
    fun updateListingPrice(
        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("listingId") listingId: Long,
        @FieldMap dataMap: Map<String, String>
    ): Completable

    /**
     * Status changes use their own sub-resource. The keys the map needs are not checked here.
     */
    @FormUrlEncoded
    @PUT("{lang}/listing/{listingId}/status")
    fun updateListingStatus(
        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("listingId") listingId: Long,
        @FieldMap dataMap: Map<String, String>
    ): Completable

    /**
     * position is required, but imageType may be null, and in that case Retrofit leaves the
     * image_type part out. As in uploadUserPhoto, the file part keeps its own name.
     */
    @Multipart
    @POST("{lang}/listing/{listingId}/image")
    fun uploadListingImage(
        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("listingId") listingId: Long,
        @Part("position") position: RequestBody,
        @Part("image_type") imageType: RequestBody?,
        @Part file: MultipartBody.Part
    ): Single<ListingPhotoResp>

    /**
     * Decodes a bare JSON array into List<ColorResp> and not into a wrapper object.
     */
    @GET("{lang}/listing/color")
    fun colorList(
        @Path("lang") langCode: String = Config.language.apiCode
    ): Single<List<ColorResp>>

    /**
     * Both query values are required. An Int mileage such as 45000 is sent as mileage=45000.
     */
    @GET("{lang}/vehicle/averageprice")
    fun checkVehiclePrice(
        @Path("lang") langCode: String = Config.language.apiCode,
        @Query("icar_vcode") icarVcode: String,
        @Query("mileage") mileage: Int
    ): Single<AvgPriceResp>

    /**
     * Needs no user uuid; featuredDealers below is the variant that adds one to the path.
     */
    @GET("{lang}/account/featured_dealers")
    fun anonFeaturedDealers(
        @Path("lang") langCode: String = Config.language.apiCode
    ): Single<DealerListResp>

    /**
     * Same response type as anonFeaturedDealers; the only difference is the uuid path segment.
     */
    @GET("{lang}/account/featured_dealers/{uuid}")
    fun featuredDealers(
        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("uuid") uuid: String
    ): Single<DealerListResp>

    /**
     * Reads an account by id into AccountDetailResp. userDetails requests the same account path
     * with a uuid but decodes a different response type.
     */
    @GET("{lang}/account/{dealerId}")
    fun dealerDetails(
        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("dealerId") dealerId: String
    ): Single<AccountDetailResp>

    /* Listing - Search */

    @GET("{lang}/listing?get_hotdeal=1&parse_fields=[\"registration_cards\",\"images\",\"videos\"]")
    fun searchList(
        @HeaderMap header: Map<String, String>,
        @Path("lang") langCode: String = Config.language.apiCode,
        @QueryMap options: Map<String, String>,
        @Query("boss") boss: String = "1"
    ): Single<SearchListResp>

    /**
     * Takes the same filter map as searchList but carries a fixed fields_return query in place of
     * the hotdeal and parse_fields ones, and sends no boss value. Keys from options are appended
     * after the fixed query, so a repeated key appears twice.
     */
    @GET("{lang}/listing?fields_return=[\"count\"]")
    fun searchCount(
        @HeaderMap header: Map<String, String>,
        @Path("lang") langCode: String = Config.language.apiCode,
        @QueryMap options: Map<String, String>
    ): Single<SearchCountResp>

    /**
     * Both path segments, uuid and then profileId, are required. vehicle_type narrows the result,
     * and the response reuses SearchListResp, the type searchList returns.
     */
    @GET("{lang}/account/recommendations/{uuid}/{profileId}?get_hotdeal=1&parse_fields=[\"registration_cards\",\"images\",\"videos\"]")
    fun recommendedList(
        @HeaderMap header: Map<String, String>,
        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("uuid") uuid: String,
        @Path("profileId") profileId: String,
        @Query("vehicle_type") vehicleType: String
    ): Single<SearchListResp>

    @GET("{lang}/account/{sellerId}/private_login_url?platform=Android")
    fun adPackagePaymentUrl(

        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("sellerId") sellerId: String,
        @Query("listingId") listingId: Long,
        @Query("package") pkgName: String

    ): Single<PackagePaymentUrlResp>

    /**
     * Takes the same listing id and package name as adPackagePaymentUrl, but posts them as form
     * fields and answers only with completion.
     */
    @FormUrlEncoded
    @POST("{lang}/account/{sellerId}/private_seller_package_enquiry")
    fun adPackageEnquiry(

        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("sellerId") sellerId: String,
        @Field("listing_id") listingId: Long,
        @Field("package_name") pkgName: String

    ): Completable

    /**
     * The QueryMap adds to the fixed hotdeal and parse_fields queries. The response type is
     * ResultListResp, not the SearchListResp of the other list calls.
     */
    @GET("{lang}/listing/{listingId}/similar?get_hotdeal=1&parse_fields=[\"registration_cards\",\"images\",\"videos\"]")
    fun similarList(
        @HeaderMap header: Map<String, String>,
        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("listingId") listingId: Long,
        @QueryMap options: Map<String, String>
    ): Single<ResultListResp>

    /**
     * Fetches suggestions for one vehicle_type per request, with the caller's headers attached.
     */
    @GET("{lang}/model/all")
    fun searchSuggestions(
        @HeaderMap header: Map<String, String>,
        @Path("lang") langCode: String = Config.language.apiCode,
        @Query("vehicle_type") vehicleType: String
    ): Single<SuggestionListResp>

    /* Listing list - anon */

    @GET("{lang}/account/recommendations?get_hotdeal=1&parse_fields=[\"registration_cards\",\"images\",\"videos\"]")
    fun anonRecommendedList(
        @Path("lang") langCode: String = Config.language.apiCode,
        @Query("vehicle_type") vehicleType: String
    ): Single<SearchListResp>

    /* Lead */

    @FormUrlEncoded
    @POST("{lang}/listing/{listingId}/report")
    fun postReport(

        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("listingId") listingId: Long,
        @Field("type") type: String,
        @Field("name") name: String,
        @Field("email") email: String,
        @Field("location") location: String,
        @Field("remarks") remarks: String,
        @Field("referrer") referrer: String

    ): Completable

    /**
     * Every field is required and sent in the form body. listingId fills listing_ref_id, and both
     * the seller id and the profile id are passed as strings.
     */
    @FormUrlEncoded
    @POST("{lang}/lead")
    fun sendMessage(

        @Path("lang") langCode: String = Config.language.apiCode,
        @Field("listing_ref_id") listingId: Long,
        @Field("name") name: String,
        @Field("contact_no") contactNo: String,
        @Field("further_question") furtherQuestion: String,
        @Field("seller_id") sellerId: String,
        @Field("profile_id") sellerProfileId: String

    ): Completable

    /**
     * Takes only the language and decodes the whole result into PopularStateListResp.
     */
    @GET("{lang}/popular")
    fun popularStateList(
        @Path("lang") langCode: String = Config.language.apiCode
    ): Single<PopularStateListResp>

    /* News */

    @GET("{lang}/cms/news/featured")
    fun featuredNewsList(
        @Path("lang") langCode: String = Config.language.apiCode
    ): Single<NewsFeaturedListResp>

    /**
     * page defaults to 1. keyword, category_tag and type are all non-null, so every request
     * carries all four query parameters, even when a value is an empty string.
     */
    @GET("{lang}/cms/news")
    fun searchNewsList(
        @Path("lang") langCode: String = Config.language.apiCode,
        @Query("page_number") page: Int = 1,
        @Query("keyword") keyword: String,
        @Query("category_tag") newsTag: String,
        @Query("type") type: String
    ): Single<NewsMixListResp>

    /**
     * Shares the cms/news path with searchNewsList but decodes NewsArticleListResp. A null
     * authorId or newsTag is left out of the query, while type falls back to article.
     */
    @GET("{lang}/cms/news")
    fun newsList(
        @Path("lang") langCode: String = Config.language.apiCode,
        @Query("page_number") page: Int = 1,
        @Query("uid") authorId: Long? = null,
        @Query("category_tag") newsTag: String?,
        @Query("type") type: String = "article"
    ): Single<NewsArticleListResp>

    /**
     * page has no default here, unlike the news list calls above.
     */
    @GET("{lang}/cms/gallery")
    fun photoNewsList(
        @Path("lang") langCode: String = Config.language.apiCode,
        @Query("page_number") page: Int
    ): Single<NewsPhotoListResp>

    /**
     * newsId is a Long path segment that selects one gallery.
     */
    @GET("{lang}/cms/gallery/{newsId}")
    fun photoNewsGallery(
        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("newsId") newsId: Long
    ): Single<NewsPhotoDetailsResp>

    /**
     * The Kotlin parameter videoNewsId binds to the newsId placeholder.
     */
    @GET("{lang}/cms/news/videos/{newsId}")
    fun videoNews(
        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("newsId") videoNewsId: Long
    ): Single<NewsVideoDetailsResp>

    /**
     * Pages are requested with a page_size of 10 unless the caller passes another value.
     */
    @GET("{lang}/cms/news/videos")
    fun videoNewsList(
        @Path("lang") langCode: String = Config.language.apiCode,
        @Query("page_number") page: Int,
        @Query("page_size") pageSize: Int = 10
    ): Single<NewsVideoListResp>

    /**
     * vimeoId is URL-encoded as a path segment, and the reply is decoded into VimeoResp.
     */
    @GET("{lang}/https://player.vimeo.com/video/{vimeoId}/config")
    fun vimeoInfo(
        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("vimeoId") vimeoId: String
    ): Single<VimeoResp>

    /**
     * Fetches one article by its Long id into NewsArticleDetailsResp.
     */
    @GET("{lang}/cms/news/{newsId}")
    fun articleNews(
        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("newsId") newsId: Long
    ): Single<NewsArticleDetailsResp>

    /**
     * authorId is a Long, the same type newsList sends as the uid query.
     */
    @GET("{lang}/cms/author/{authorId}")
    fun authorInfo(
        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("authorId") authorId: Long
    ): Single<EditorResp>

    /* Deep link search */

    @GET
    fun getSearchQueryParams(
        @Url url: String,
        @Query("return_json") returnJson: Boolean = true
    ): Single<DeepLinkSearchResp>

    /**
     * Decodes a bare JSON array of strings.
     */
    @GET("{lang}/chatbot")
    fun chatbotDealers(
        @Path("lang") langCode: String = Config.language.apiCode
    ): Single<List<String>>

    /* Private Seller - Vehicle form components */

    @GET("{lang}/year")
    fun yearList(
        @Path("lang") langCode: String = Config.language.apiCode
    ): Single<List<YearResp>>

    /**
     * year is written into the path as its decimal digits; it is expected to be a value obtained
     * from yearList.
     */
    @GET("{lang}/year/{year}")
    fun makeList(
        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("year") year: Int
    ): Single<List<MakeResp>>

    /**
     * make is URL-encoded, so a two-word name is sent with %20 inside the segment, and a slash
     * becomes %2F.
     */
    @GET("{lang}/year/{year}/{make}")
    fun modelList(
        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("year") year: Int,
        @Path("make") make: String
    ): Single<List<ModelResp>>

    /**
     * The deepest lookup needs year, make and model together, each as a separately encoded segment
     * in that order.
     */
    @GET("{lang}/year/{year}/{make}/{model}")
    fun vehicleList(

        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("year") year: Int,
        @Path("make") make: String,
        @Path("model") model: String,

        ): Single<List<VehicleResp>>

    /* Private Seller - Location form components */

    @GET("{lang}/state")
    fun stateList(
        @Path("lang") langCode: String = Config.language.apiCode
    ): Single<List<StateResp>>

    /**
     * state is URL-encoded into one segment, so a slash in the value cannot split the path.
     */
    @GET("{lang}/state/{state}")
    fun areaList(
        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("state") state: String
    ): Single<List<AreaResp>>

    /**
     * area is nested under state, so both segments are required, and the pair has to come from one
     * areaList result.
     */
    @GET("{lang}/state/{state}/{area}")
    fun cityList(
        @Path("lang") langCode: String = Config.language.apiCode,
        @Path("state") state: String,
        @Path("area") area: String
    ): Single<List<CityResp>>

    /* Private Seller - Vehicle form components */

    @GET("{lang}/make/popular")
    fun popularMakeList(
        @Path("lang") langCode: String = Config.language.apiCode
    ): Single<List<PopularMakeResp>>

}

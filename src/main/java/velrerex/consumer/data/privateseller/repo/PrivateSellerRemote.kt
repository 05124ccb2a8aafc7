/*
 * Wraps ICarAPI calls for a private seller's listings: the lookup lists for the listing form,
 * creating and editing listings, managing their photos, and ad package enquiries and payment.
 * Lookups chain by argument: year gives makes, year and make give models, and year, make and model
 * give vehicles; likewise state gives areas and state plus area gives cities. Seller-scoped
 * methods read appPref.loginInfo at call time and add its seller map or accountId to the request.
 * With no stored login, the !! throws NullPointerException as soon as the method is called, before
 * any Single or Completable is returned.
 */
package velrerex.consumer.data.privateseller.repo

import velrerex.consumer.data.network.api.ICarAPI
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
import velrerex.consumer.data.search.resp.AdPackagesResp
import velrerex.consumer.data.search.resp.MyAdListingListResp
import velrerex.consumer.data.search.resp.MyAdListingResp
import velrerex.consumer.entity.UpgradeAdPackage
import velrerex.consumer.preference.AppPref
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray

@Singleton
class PrivateSellerRemote @Inject constructor(private val appPref: AppPref, private val iCarAPI: ICarAPI){

    fun getYearList(): Single<List<YearResp>>{
        return iCarAPI.yearList()
    }

    fun getMakeList(year: Int): Single<List<MakeResp>>{
        return iCarAPI.makeList(year = year)
    }

    fun getPopularMakeList(): Single<List<PopularMakeResp>>{
        return iCarAPI.popularMakeList()
    }

    /**
     * Both year and make must come from earlier lookups; the model list is filtered by the pair.
     */
    fun getModelList(year: Int, make: String): Single<List<ModelResp>>{
        return iCarAPI.modelList(year = year, make = make)
    }

    fun getStateList(): Single<List<StateResp>>{
        return iCarAPI.stateList()
    }

    fun getAreaList(state: String): Single<List<AreaResp>>{
        return iCarAPI.areaList(state = state)
    }

    /**
     * The area must belong to the given state, as returned by getAreaList.
     */
    fun getCityList(state: String, area: String): Single<List<CityResp>>{
        return iCarAPI.cityList(state = state, area = area)
    }

    fun getColorList(): Single<List<ColorResp>>{
        return iCarAPI.colorList()
    }

    fun getVehicleList(year: Int, make: String, model: String): Single<List<VehicleResp>>{
        return iCarAPI.vehicleList(year = year, make = make, model = model)
    }

    /**
     * Map.plus keeps the right-hand value on key clashes, so a key in dataMap overrides the same
     * key from mapOfSeller(); if both hold "price", dataMap's price is sent.
     */
    fun createListing(dataMap: Map<String, String>): Single<MyAdListingResp>{
        return appPref.loginInfo?.let{ loginInfo ->
            iCarAPI.createListing(data = loginInfo.mapOfSeller().plus(dataMap))
        }!!
    }

    /**
     * Merges the maps the same way as createListing, so caller fields win over seller fields.
     */
    fun updateListing(listingId: Long, dataMap: Map<String, String>): Single<MyAdListingResp>{
        return appPref.loginInfo?.let{ loginInfo ->
            iCarAPI.updateListing(listingId = listingId, dataMap = loginInfo.mapOfSeller().plus(dataMap))
        }!!
    }

    /**
     * The status pair is added last, so it replaces any "status" key that mapOfSeller() might
     * contain.
     */
    fun updateListingStatus(listingId: Long, status: String): Completable {
        return appPref.loginInfo?.let{ loginInfo ->
            iCarAPI.updateListingStatus(listingId = listingId, dataMap = loginInfo.mapOfSeller() + ("status" to status))
        }!!
    }

    /**
     * The price stays a String and is sent as given, for example "15000", with no numeric check
     * here.
     */
    fun updateListingPrice(listingId: Long, price: String): Completable {
        return appPref.loginInfo?.let{ loginInfo ->
            iCarAPI.updateListingPrice(listingId = listingId, dataMap = loginInfo.mapOfSeller() + ("price" to price))
        }!!
    }

    /**
     * Unlike the other listing mutations, no seller data is attached, so this works without a
     * stored login.
     */
    fun deleteListing(listingId: Long): Single<MyAdListingResp>{
        return iCarAPI.deleteListing(listingId = listingId)
    }

    fun getListingList(): Single<MyAdListingListResp>{
        // Lists only the listings of the signed-in seller, keyed by accountId.
        return appPref.loginInfo?.let{ loginInfo ->
            iCarAPI.listingList(sellerId = loginInfo.accountId)
        }!!
    }

    /**
     * Defaults send the photo at position 1 as an ordinary listing photo rather than a
     * registration card.
     */
    fun uploadListingImage(listingId: Long, imageFile: File, position: Int = 1, isRegCard: Boolean = false): Single<ListingPhotoResp>{
        // The media type is always image/jpeg, whatever the file actually contains; the part name
        // is "image" and the filename is the file's own name.
        val requestBody = imageFile.asRequestBody("image/jpeg".toMediaTypeOrNull())
        val imagePart = MultipartBody.Part.createFormData("image", imageFile.name, requestBody)

        // The position travels as plain form text; position 3 becomes "3".
        val positionRequestBody = position.toString()
            .toRequestBody(MultipartBody.FORM)

        // Only registration card photos carry a category part
        val imageCategoryRequestBody = if(isRegCard) "registration_card".toRequestBody(MultipartBody.FORM) else null

        return iCarAPI.uploadListingImage(
            listingId = listingId,
            position = positionRequestBody,
            imageType = imageCategoryRequestBody,
            file = imagePart
        )
    }

    fun deleteListingImage(listingId: Long, imageUuid: String): Completable{
        return iCarAPI.deleteListingImage(listingId = listingId, imageUuid = imageUuid)
    }

    fun deleteListingImages(listingId: Long, imageUuidArr: JSONArray, modificationDate: String): Completable{
        // The JSONArray is sent as its JSON text, for example ["u1","u2"], not as separate fields.
        return iCarAPI.deleteListingImages(listingId = listingId, imageUuidArr = imageUuidArr.toString(), modificationDate = modificationDate)
    }

    fun updateListingImages(listingId: Long, imageUuidArr: JSONArray, positionArr: JSONArray): Completable{
        // Both arrays are serialized to JSON text separately; this method does not check that
        // their lengths match.
        return iCarAPI.updateListingImages(listingId = listingId, imageUuidArr = imageUuidArr.toString(), positionArr = positionArr.toString())
    }

    fun listingEditAction(listingId: Long): Completable{
        // A single id is wrapped in an array, so listingId 42 is sent as "[42]".
        return iCarAPI.listingEditAction(listingIdArr = JSONArray().put(listingId).toString())
    }

    fun getAdPackages(): Single<AdPackagesResp>{
        return iCarAPI.adPackages()
    }

    fun adPackageEnquiry(listingId: Long, adPackage: UpgradeAdPackage): Completable {
        // The package is sent by its value string, together with the seller's accountId.
        return appPref.loginInfo?.let{ loginInfo ->
            iCarAPI.adPackageEnquiry(sellerId = loginInfo.accountId, listingId = listingId, pkgName = adPackage.value)
        }!!
    }

    fun adPackagePaymentUrl(listingId: Long, adPackage: UpgradeAdPackage): Single<PackagePaymentUrlResp> {
        return appPref.loginInfo?.let{ loginInfo ->
            iCarAPI.adPackagePaymentUrl(sellerId = loginInfo.accountId, listingId = listingId, pkgName = adPackage.value)
        }!!
    }
}

/*
 * Wraps a remote source for a private-seller flow and turns its responses into plain strings or
 * info objects through Rx map steps. The lookup methods narrow by chained keys: year, then make,
 * then model for vehicles, and state, then area for places. Callers therefore pass values taken
 * from the previous list. Only colors are held in memory, keyed by the current Config.language,
 * and every other call reaches the remote each time. Listing and image operations mostly pass
 * straight through, while getListing picks one listing out of the full list.
 */
package velrerex.consumer.data.privateseller.repo

import velrerex.consumer.Language
import velrerex.consumer.data.privateseller.info.ColorInfo
import velrerex.consumer.data.privateseller.info.ListingPhotoInfo
import velrerex.consumer.data.privateseller.info.PopularMakeInfo
import velrerex.consumer.data.privateseller.info.VehicleInfo
import velrerex.consumer.data.search.info.MyAdListingInfo
import velrerex.consumer.data.search.resp.MyAdListingResp
import velrerex.consumer.entity.Config
import velrerex.consumer.entity.UpgradeAdPackage
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONArray

@Singleton
class PrivateSellerRepository @Inject constructor(private val privateRemote: PrivateSellerRemote) {

    // Colors cached per language
    private val colorList = mutableMapOf<Language, List<ColorInfo>>()

    fun getYearList(): Single<List<String>> {
        return privateRemote.getYearList().map {
            it.map { yearResp -> yearResp.year.toString() }
        }
    }

    fun getMakeList(year: Int): Single<List<String>> {
        return privateRemote.getMakeList(year).map {
            it.map { makeResp -> makeResp.name }
        }
    }

    fun getPopularMakeList(): Single<List<PopularMakeInfo>> {
        return privateRemote.getPopularMakeList().map {
            it.map { popularMakeResp -> PopularMakeInfo(popularMakeResp) }
        }
    }

    fun getModelList(year: Int, make: String): Single<List<String>> {
        return privateRemote.getModelList(year, make).map {
            it.map { modelResp -> modelResp.name }
        }
    }

    fun getNicknameList(year: Int, make: String, model: String): Single<List<String>> {
        return privateRemote.getVehicleList(year, make, model).map {
            // Several vehicles can share a nickname, so duplicates are dropped and the rest sorted
            // alphabetically; for example, ["GT","Base","GT"] becomes ["Base","GT"].
            it.map { vehicleResp -> vehicleResp.nickname }.distinct().sorted()
        }
    }

    fun getStateList(): Single<List<String>> {
        return privateRemote.getStateList().map {
            it.map { stateResp -> stateResp.name }
        }
    }

    fun getAreaList(state: String): Single<List<String>> {
        return privateRemote.getAreaList(state).map {
            it.map { areaResp -> areaResp.name }
        }
    }

    fun getCityList(state: String, area: String): Single<List<String>> {
        return privateRemote.getCityList(state, area).map {
            it.map { cityResp -> cityResp.name }
        }
    }

    /**
     * The cache is checked at call time but filled only when the remote call succeeds, so calls
     * made before that each reach the remote and a failure stores nothing; switching language
     * causes a separate fetch for that language.
     */
    fun getColorList(): Single<List<ColorInfo>> = if (!colorList.containsKey(Config.language)) {
        privateRemote.getColorList().map { it.map { colorResp -> ColorInfo(colorResp) } }
            .doOnSuccess { colorList[Config.language] = it }
    } else {
        // Emits the stored list for the current language without any remote call.
        Single.just(colorList[Config.language])
    }

    fun getVehicleList(
        year: Int,
        make: String,
        model: String,
        nickname: String,
    ): Single<List<VehicleInfo>> {
        // A blank nickname (empty or whitespace) keeps the whole list; otherwise only exact,
        // case-sensitive matches remain, which can leave an empty list.
        return privateRemote.getVehicleList(year, make, model).map { list ->
            list.takeIf { nickname.isNotBlank() }?.let {
                it.filter { vehicleResp -> nickname == vehicleResp.nickname }
            } ?: list
        }.map { it.map { vehicleResp -> VehicleInfo(vehicleResp) } }
    }

    fun createListing(dataMap: Map<String, String>): Single<MyAdListingInfo> {
        return privateRemote.createListing(dataMap).map { MyAdListingInfo(it) }
    }

    fun updateListing(listingId: Long, dataMap: Map<String, String>): Single<MyAdListingInfo> {
        return privateRemote.updateListing(listingId, dataMap).map { MyAdListingInfo(it) }
    }

    /**
     * Returns the remote's result unchanged, with no mapping, like the other pass-through methods
     * below.
     */
    fun updateListingStatus(listingId: Long, status: String) =
        privateRemote.updateListingStatus(listingId, status)

    fun updateListingPrice(listingId: Long, price: String) =
        privateRemote.updateListingPrice(listingId, price)

    fun deleteListing(listingId: Long): Single<MyAdListingInfo> {
        return privateRemote.deleteListing(listingId).map { MyAdListingInfo(it) }
    }

    // Without a listing id, picks the first non-sold listing after sorting
    fun getListing(listingId: Long = -1): Maybe<MyAdListingInfo> {
        return privateRemote.getListingList().flatMapMaybe {
            it.result.takeIf { resultList -> resultList.isNotEmpty() }?.run {
                if (listingId != -1L) find { adListing -> adListing.listingId == listingId }
                else {
                    sortedWith { adListing1, adListing2 -> sortUserListing(adListing1, adListing2) }
                        .firstOrNull { adListing -> adListing.status != "Sold" }
                }
            }?.let { myAdListing -> Maybe.just(MyAdListingInfo(myAdListing)) } ?: Maybe.empty()
        }
    }

    // Published listings first, the rest by newest modification date
    private fun sortUserListing(
        myAdListing1: MyAdListingResp,
        myAdListing2: MyAdListingResp,
    ) = when {
        myAdListing1.status == "Published" -> -1
        myAdListing2.status == "Published" -> 1
        else -> myAdListing2.modificationDate.compareTo(myAdListing1.modificationDate)
    }

    /**
     * Callers give a zero-based position and the remote receives it one-based, so position 0 is
     * sent as 1; isRegCard goes both to the remote and into ListingPhotoInfo.
     */
    fun uploadListingImage(
        listingId: Long,
        imageFile: File,
        position: Int = 0,
        isRegCard: Boolean = false,
    ) = privateRemote.uploadListingImage(
        listingId,
        imageFile,
        position + 1,
        isRegCard,
    ).map { ListingPhotoInfo(it, isRegCard) }

    fun deleteListingImage(listingId: Long, imageUuid: String) =
        privateRemote.deleteListingImage(listingId, imageUuid)

    fun deleteListingImages(
        listingId: Long,
        imageUuidArr: JSONArray,
        modificationDate: String,
    ) = privateRemote.deleteListingImages(listingId, imageUuidArr, modificationDate)

    fun updateListingImages(listingId: Long, imageUuidArr: JSONArray, positionArr: JSONArray) =
        privateRemote.updateListingImages(listingId, imageUuidArr, positionArr)

    fun listingEditAction(listingId: Long) = privateRemote.listingEditAction(listingId)

    fun getAdPackages(): Single<String> = privateRemote.getAdPackages().map {
        // Only the first image's main value is returned; an empty images list throws inside map,
        // which the Single emits as an error.
        it.images[0].main
    }

    fun adPackageEnquiry(listingId: Long, adPackage: UpgradeAdPackage) =
        privateRemote.adPackageEnquiry(listingId, adPackage)

    fun adPackagePaymentUrl(listingId: Long, adPackage: UpgradeAdPackage) =
        privateRemote.adPackagePaymentUrl(listingId, adPackage).map { it.url }
}

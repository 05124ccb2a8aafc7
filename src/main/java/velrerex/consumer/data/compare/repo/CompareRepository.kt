/*
 * Keeps two separate compare states, one for bikes and one shared by every other vehicle type,
 * each held in a BehaviorSubject that starts with an empty CompareInfo and replays its latest
 * value to new subscribers. Every change goes through runCompare, which reads the current state,
 * lets a block change it, then emits it again so observers are notified. The public operations are
 * deferred Single or Completable callables that block on SearchRepository calls, so they run on
 * whichever scheduler subscribes to them.
 */
package velrerex.consumer.data.compare.repo

import velrerex.consumer.data.search.info.ListingDetailInfo
import velrerex.consumer.data.search.info.ListingInfo
import velrerex.consumer.data.search.repo.SearchRepository
import velrerex.consumer.entity.SearchForm
import velrerex.consumer.entity.VehicleType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CompareRepository @Inject constructor(
    private val repo: SearchRepository,
) {
    private val carCompareInfoSubject = BehaviorSubject.createDefault(CompareInfo())
    private val bikeCompareInfoSubject = BehaviorSubject.createDefault(CompareInfo())

    private var carCompareInfo: CompareInfo
        get() = carCompareInfoSubject.value!!
        set(info) = carCompareInfoSubject.onNext(info)

    private var bikeCompareInfo: CompareInfo
        get() = bikeCompareInfoSubject.value!!
        set(info) = bikeCompareInfoSubject.onNext(info)

    private fun runCompare(info: ListingInfo, block: (compareInfo: CompareInfo) -> Unit) =
        runCompare(info.vehicleType, block)

    /**
     * The block changes the CompareInfo in place. Re-emitting the same instance is the step that
     * notifies subscribers, so a block that throws emits nothing.
     */
    private fun runCompare(vt: VehicleType, block: (compareInfo: CompareInfo) -> Unit) {
        when (vt) {
            VehicleType.BIKE -> {
                var compareInfo = bikeCompareInfo
                block(compareInfo)
                bikeCompareInfo = compareInfo
            }
            else -> {
                var compareInfo = carCompareInfo
                block(compareInfo)
                carCompareInfo = compareInfo
            }
        }
    }

    fun getCompareInfo(vt: VehicleType): Observable<CompareInfo> = when (vt) {
        VehicleType.BIKE -> bikeCompareInfoSubject
        else -> carCompareInfoSubject
    }

    /**
     * Fails with IllegalStateException when nothing is being compared. Otherwise it searches for
     * listings matching a random compared listing and stores one of them as the recommendation.
     */
    fun addRecommended(vt: VehicleType) = Single.fromCallable {
        var recommended: ListingDetailInfo? = null
        runCompare(vt) { compareInfo ->
            val listingList = compareInfo.listingList
            if (listingList.isEmpty())
                throw IllegalStateException("No listing has been added to compare")

            val listing = listingList.random()

            val form = SearchForm().apply {
                make = listing.make
                adType = listing.adType
                model = listing.model
                variant = listing.variant
                vehicleType = listing.vehicleType
                state = listing.state
                isSearch = false
            }

            val searchListInfo = repo.getSearchList(pageSize = 12, searchForm = form).blockingGet()

            // If the search has one result, that result is used. Otherwise compared listings are
            // skipped: with results A, B and C where A is compared, B or C is picked, and if all
            // are compared any result is picked.
            val listingId =
                if (searchListInfo.count == 1) searchListInfo.listings.first().id
                else {
                    // Prefer a result that is not already being compared
                    val listings =
                        searchListInfo.listings.filter { l -> listingList.none { it.id == l.id } }

                    if (listings.isNotEmpty()) listings.random().id
                    else searchListInfo.listings.random().id
                }

            recommended = repo.getListingDetails(listingId).blockingGet()
            compareInfo.setRecommended(recommended!!)
        }

        // The block runs synchronously and throws on every failure, so recommended is set here.
        recommended!!
    }

    fun deleteRecommended(vt: VehicleType) = Completable.fromCallable {
        runCompare(vt) { compareInfo -> compareInfo.deleteRecommended() }
    }

    /**
     * Details are fetched before runCompare, so a failed fetch leaves the state unchanged.
     */
    fun addListing(info: ListingInfo) = Completable.fromCallable {
        val detailInfo = if (info is ListingDetailInfo) info
        else repo.getListingDetails(info.id).blockingGet()
        runCompare(info) { compareInfo -> compareInfo.addListing(detailInfo) }
    }

    fun removeListing(info: ListingInfo) = Completable.fromCallable {
        runCompare(info) { compareInfo -> compareInfo.removeListing(info) }
    }

    fun clearCompare(vt: VehicleType) = Completable.fromCallable {
        runCompare(vt) { compareInfo -> compareInfo.clear() }
    }
}

/*
 * Wraps SearchRemote for the UI, mapping each response into its info model and keeping in-memory
 * caches of the user's favourites and saved searches in BehaviorSubjects. Loads replace a cache,
 * while save, update and delete calls patch it only after the server call succeeds, so subscribers
 * of getFavoriteList and getSavedSearchList see changes without a refetch. Favourite saves and
 * deletes also emit a SaveListingInfo holding the listing, a saved flag and the saved id on
 * favoriteUpdate. Every write to the saved-search cache runs through a setter that clears AppPref
 * pins whose saved search is gone.
 */
package velrerex.consumer.data.search.repo

import velrerex.consumer.data.search.info.FacetInfo
import velrerex.consumer.data.search.info.HubSnippetInfo
import velrerex.consumer.data.search.info.ListingDetailInfo
import velrerex.consumer.data.search.info.ListingInfo
import velrerex.consumer.data.search.info.PopularStateInfo
import velrerex.consumer.data.search.info.SaveListingInfo
import velrerex.consumer.data.search.info.SavedSearchInfo
import velrerex.consumer.data.search.info.SearchListInfo
import velrerex.consumer.data.search.info.SearchListingInfo
import velrerex.consumer.data.search.info.SuggestionInfo
import velrerex.consumer.data.search.resp.asSearchForm
import velrerex.consumer.data.tracking.repo.TrackingRepository
import velrerex.consumer.entity.ApiEvParam
import velrerex.consumer.entity.SaveSearchForm
import velrerex.consumer.entity.SearchForm
import velrerex.consumer.entity.VehicleType
import velrerex.consumer.preference.AppPref
import velrerex.utilities.setupOn

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Lead dates are formatted as year-month-day with Locale.US digits in the default time zone; this
 * one formatter instance is shared by every leadDate call.
 */
private val LEAD_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.US)

@Singleton
class SearchRepository
@Inject constructor(private val appPref: AppPref, private val remote: SearchRemote, private val trackRepo: TrackingRepository) {
    // Set when a favourite load is built and cleared in doFinally. While it is true,
    // loadFavoriteList returns an already completed Completable instead of starting a second
    // request. The flag is set when the Completable is created, not when it is subscribed.
    private var favoriteLoading = false

    // The same guard for saved-search loads, used by loadSavedSearchList.
    private var savedSearchLoading = false

    // Hot stream of single favourite changes with no replay, so only subscribers present at the
    // time see an event.
    private val _favoriteUpdate = PublishSubject.create<SaveListingInfo>()

    val favoriteUpdate: Observable<SaveListingInfo> = _favoriteUpdate

    // Starts with an empty list, so subscribers always get a value, even when logged out or before
    // the first load.
    private val favoriteListSubject = BehaviorSubject.createDefault<List<ListingInfo>>(listOf())

    // Reads the subject's latest value, which the default keeps non-null, and writes by emitting,
    // so every assignment reaches all subscribers.
    private var favoriteList
        get() = favoriteListSubject.value!!
        set(value) = favoriteListSubject.onNext(value)

    private val savedSearchListSubject = BehaviorSubject.createDefault<List<SavedSearchInfo>>(listOf())

    // Every assignment, including clear(), passes through this setter before the new list is
    // emitted.
    private var savedSearchList
        get() = savedSearchListSubject.value!!
        set(value) {
            // Unpin saved searches that no longer exist
            appPref.pinSavedSearchMap.forEach {
                // Pin slots that hold no saved search are skipped.
                it.value ?: return@forEach
                // A pin whose saveId is missing from the new list is cleared; e.g. if key X pins
                // saveId 7 and the new list holds ids 3 and 5, X is set to null.
                if (value.none { saved -> saved.saveId == it.value!!.saveId }) appPref.setPinSavedSearch(it.key, null)
            }
            // Emitted after unpinning, so a subscriber reading the pins on this emission already
            // sees them cleared.
            savedSearchListSubject.onNext(value)
        }

    // These calls only convert the remote response into its info model; no cache is touched.
    fun getListingDetails(listingId: Long): Single<ListingDetailInfo> = remote.getListingDetails(listingId).map { ListingDetailInfo(it) }

    fun getRecommendedList(vehicleType: VehicleType): Single<SearchListInfo> = remote.getRecommendedList(vehicleType).map { SearchListInfo(it) }

    fun getSimilarList(pageNumber: Int = 1, pageSize: Int,
                       listingId: Long, form: SearchForm): Single<List<SearchListingInfo>> = remote.getSimilarList(pageNumber, pageSize, listingId, form)
            .map { it.result.map { SearchListingInfo(it) } }

    // includeBoss is true only when the form names no seller.
    fun getSearchList(pageNumber: Int = 1, pageSize: Int = 10,
                      searchForm: SearchForm): Single<SearchListInfo> =
            remote.getSearchList(pageNumber, pageSize, searchForm, searchForm.sellerId.isBlank()).map { SearchListInfo(it) }

    // Only the count field of the response is kept.
    fun getSearchCount(searchForm: SearchForm): Single<Int> = remote.getSearchCount(searchForm).map { it.count }

    // Facets come from a one-result search, page 1 and size 1, with includeBoss left at its
    // default of true.
    fun getFacets(searchForm: SearchForm): Single<FacetInfo> = remote.getSearchList(1, 1, searchForm).map { FacetInfo(it) }

    fun getSuggestionList(vehicleType: VehicleType): Single<List<SuggestionInfo>> = remote.getSuggestionList(vehicleType).map { it.result.map { SuggestionInfo(it) } }

    fun getFeaturedDealerList(): Single<List<HubSnippetInfo>> = remote.getFeaturedDealerList().map { it.result.map { HubSnippetInfo(it) } }

    fun getPopularStateList(): Single<List<PopularStateInfo>> = remote.getPopularStateList().map { it.states.map { PopularStateInfo(it) } }

    // Logged out, the cached list is returned as it stands and no request is made. Logged in, a
    // fresh load runs first and the subject is subscribed only after it completes, so the first
    // value is the new list, or the current cache if another load was already in flight, followed
    // by later changes. A failed load ends the stream with that error.
    fun getSavedSearchList(): Observable<List<SavedSearchInfo>> {
        if (!appPref.isLoggedIn)
            return savedSearchListSubject
        return loadSavedSearchList().andThen(savedSearchListSubject)
    }

    // Public so callers can refresh the cache without subscribing to it. The flag is reset on
    // success, error or disposal.
    fun loadSavedSearchList(): Completable {
        return if (savedSearchLoading) {
            Completable.complete()
        } else {
            savedSearchLoading = true
            remote.getSavedSearchList()
                    .map { it.results.map { SavedSearchInfo(it) } }
                    .doFinally { savedSearchLoading = false }
                    .doOnSuccess {
                        savedSearchList = it
                    }
                    .ignoreElement()
        }
    }

    // flatMapCompletable subscribes to every delete without waiting, so the requests can overlap.
    // The cache is filtered only once all of them complete; if any fails, the stream errors and
    // the cache keeps every id, including ones the server has already deleted.
    fun deleteSavedSearch(saveIdList: List<Long>): Completable {
        return Observable.fromIterable(saveIdList)
                .flatMapCompletable { remote.deleteSavedSearch(it) }
                .doOnComplete {
                    savedSearchList = savedSearchList.filterNot { saveIdList.contains(it.saveId) }
                }
    }

    // Returns the server's new saveId after adding the saved search to the cache.
    fun saveSearch(form: SaveSearchForm): Single<Long> {
        return remote
                .saveSearch(form.title, form.searchForm)
                .map { it.saveSearchId }
                .setupOn(observe = Schedulers.io())
                .doOnSuccess {
                    // saveId is set before SavedSearchInfo(form) is built, so the cached entry
                    // carries the server id. The form passed in is changed in place.
                    form.saveId = it
                    savedSearchList = savedSearchList + SavedSearchInfo(form)
                }
    }

    // Only the title of the cached entry is replaced; its other fields are not rebuilt from
    // form.searchForm.
    fun updateSavedSearch(form: SaveSearchForm): Completable {
        return remote
                .updateSavedSearch(form.saveId, form.title, form.searchForm)
                .setupOn(observe = Schedulers.io())
                .doOnComplete {
                    // Replace the previous title of the updated saved search
                    savedSearchList = savedSearchList.map { if (it.saveId == form.saveId) it.copy(title = form.title) else it }
                }
    }

    // Follows the same logged-out and logged-in paths as getSavedSearchList, using the favourite
    // cache.
    fun getFavoriteList(): Observable<List<ListingInfo>> {
        if (!appPref.isLoggedIn)
            return favoriteListSubject
        return loadFavoriteList().andThen(favoriteListSubject)
    }

    // Private: callers reach it through getFavoriteList or the reload started after a contact
    // update.
    private fun loadFavoriteList(): Completable {
        return if (favoriteLoading) {
            Completable.complete()
        } else {
            favoriteLoading = true
            remote.getFavoriteList()
                    .map { it.result.map { SearchListingInfo(it) } }
                    .doFinally { favoriteLoading = false }
                    .doOnSuccess {
                        favoriteList = it
                    }
                    .ignoreElement()
        }
    }

    fun saveFavorite(info: ListingInfo): Single<Long> {
        return remote.saveFavorite(info.id, info.title)
                .map { it.savedId }
                .doOnSuccess {
                    // The event is emitted before info.savedId is set, so a listener reading info
                    // at that moment still sees the old value; the new id is in the event itself.
                    // The same info object is then appended, so saving one listing twice adds it
                    // twice.
                    _favoriteUpdate.onNext(SaveListingInfo(info, true, it))
                    info.savedId = it
                    favoriteList = favoriteList + info
                }
    }

    fun deleteFavorite(infoList: List<ListingInfo>): Completable {
        return Observable.fromIterable(infoList)
                .flatMapCompletable { info ->
                    remote.deleteFavorite(info.savedId).doOnComplete {
                        // Each listing's event is emitted as soon as its own delete completes, so
                        // events can arrive before the batch ends, and they stay sent even if a
                        // later delete fails.
                        _favoriteUpdate.onNext(SaveListingInfo(info, false, info.savedId))
                    }
                }
                .doOnComplete {
                    // Removal matches on listing id, not saved id.
                    favoriteList = favoriteList.filterNot { info -> infoList.any { info.id == it.id } }
                }
    }

    // toSingle emits info.savedId as read when the delete completes.
    fun deleteFavorite(info: ListingInfo): Single<Long> {
        return remote.deleteFavorite(info.savedId).toSingle { info.savedId }
                .doOnSuccess {
                    _favoriteUpdate.onNext(SaveListingInfo(info, false, it))
                    favoriteList = favoriteList.filterNot { it.id == info.id }
                }
    }

    // Only saved listings are updated; an unsaved one gets an empty string at once and no request
    // is made. After a successful update a favourite reload is started and not tied to the
    // returned Single, so its result reaches only favoriteList subscribers, and it is skipped
    // while another load is running.
    fun updateFavoriteLastContact(listing: ListingInfo, isCall: Boolean=false): Single<String> {
        return if (listing.isSaved)
            remote.updateFavoriteLastContact(listing.savedId,isCall).doAfterSuccess { loadFavoriteList().setupOn().subscribe() }
        else
            Single.just("")
    }

    fun reportListing(listingId: Long, reason: String, name: String, email: String, location: String, remarks: String): Completable {
        return remote.reportListing(listingId, reason, name, email, location, remarks)
    }

    fun sendMessage(listingId: Long, name: String, contactNo: String,
                    furtherQuestion: String, sellerId: String, sellerProfileId: String): Completable {
        return remote
                .sendMessage(listingId, name, contactNo, furtherQuestion, sellerId, sellerProfileId)
                .doOnComplete {
                    // The name and phone are stored in preferences only after the message has been
                    // sent.
                    appPref.editedName = name
                    appPref.editedPhone = contactNo
                }
    }

    fun sendLeadStats(listingId: Long, carType: String, username: String,
                      eventLabel: String): Completable {
        return remote.sendLeadStats(listingId, carType, username, eventLabel, leadDate())
    }

    fun sendLeadStats(param: ApiEvParam, eventLabel: String): Completable {
        // Click labels go to trackRepo with the listing id as a string and "ctr". Count labels go
        // the same way with an empty string in that place. Any other label is sent to the lead
        // stats endpoint, with leadAdType as the car type and today's date from leadDate.
        return when (eventLabel) {
            "wa_clicks", "call_clicks", "send_msg_clicks", "line_clicks" -> {trackRepo.trackAction(eventLabel, ApiEvParam.leadScreen,param.listingId.toString(),"ctr",
                param.metrics.toDataMap())}
            "send_msg_count", "line_count", "wa_count", "call_count" -> {trackRepo.trackAction(eventLabel, ApiEvParam.leadScreen,param.listingId.toString(),"",param.metrics.toDataMap())}
            else -> sendLeadStats(param.listingId, param.leadAdType, param.username, eventLabel)
        }
    }

    // Empties the saved-search cache through the setter, which also clears every stored pin. The
    // favourite cache is not touched.
    fun clear() {
        savedSearchList = listOf()
    }

    private fun leadDate(): String {
        return LEAD_DATE_FORMAT.format(Date())
    }

    // The server resolves the deep-link URL, and its reply is converted with asSearchForm.
    fun getSearchQueryParams(url: String): Single<SearchForm> = remote.getSearchQueryParams(url).map { it.asSearchForm }
}

package velrerex.utilities.paging

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * @param T is extra data that is required to load items such as token (offset id) or session id
 */
abstract class BoundaryLoader<T>(private val pageSize: Int, private val initialData: T) {
    val disposables = CompositeDisposable()
    /**
     * BehaviorSubject replays the latest state to new subscribers and gives doLoad a current
     * value; it is null before any load.
     */
    private val _loadStatus: BehaviorSubject<LoadState> = BehaviorSubject.create()
    private val _initialLoadStatus: BehaviorSubject<LoadState> = BehaviorSubject.create()
    val loadStatus: Observable<LoadState> get() = _loadStatus
    val initialLoadStatus: Observable<LoadState> get() = _initialLoadStatus

    private fun doLoad(extraData: T, isInitialLoad: Boolean = false) {
        // An initial load always runs; a next-page load is skipped while one is in flight or after
        // the last page, so repeated triggers do not stack requests.
        if (isInitialLoad || _loadStatus.value != LoadState.Done && _loadStatus.value != LoadState.Loading) {
            disposables.add(
                buildNetworkLoader(extraData)
                    .observeOn(Schedulers.io())
                    .doOnSubscribe { setState(isInitialLoad, LoadState.Loading) }
                    .subscribe({
                        // A short page means the source is exhausted; e.g. pageSize 20 with 13
                        // items gives Done, 20 items gives Loaded.
                        setState(
                            isInitialLoad,
                            if (it < pageSize) LoadState.Done else LoadState.Loaded
                        )
                    }, { setState(isInitialLoad, LoadState.Error(it.message)) })
            )
        }
    }

    /**
     * Every state goes to loadStatus; only initial-load states also reach initialLoadStatus, so a
     * first-page observer ignores later pages.
     */
    private fun setState(isInitialLoad: Boolean, state: LoadState) {
        _loadStatus.onNext(state)
        if (isInitialLoad) _initialLoadStatus.onNext(state)
    }

    fun loadInitialItems() = doLoad(initialData, true)

    fun loadNextItems(extraData: T) = doLoad(extraData)

    /**
     * Emit the number of loaded items; a count below the page size means LoadState.Done,
     * otherwise LoadState.Loaded. An error results in LoadState.Error.
     */
    abstract fun buildNetworkLoader(extraData: T): Single<Int>
}

/*
 * Gives Single, Maybe, Observable and Completable one shared threading setup. subscribeOn decides
 * where the upstream work starts, wherever it sits in the chain. observeOn moves every later
 * signal, including errors and completion, to the observe scheduler, so operators chained after
 * setupOn also run there.
 */
package velrerex.utilities

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Subscribes on [subscribe] (io by default) and delivers results on [observe] (the main thread by
 * default), the usual threading for a network or disk call whose result updates the UI.
 */
fun <T> Single<T>.setupOn(
    subscribe: Scheduler = Schedulers.io(),
    observe: Scheduler = AndroidSchedulers.mainThread()
): Single<T> = subscribeOn(subscribe).observeOn(observe)

/**
 * The same threading for a source that may complete without a value.
 */
fun <T> Maybe<T>.setupOn(
    subscribe: Scheduler = Schedulers.io(),
    observe: Scheduler = AndroidSchedulers.mainThread()
): Maybe<T> = subscribeOn(subscribe).observeOn(observe)

fun <T> Observable<T>.setupOn(
    subscribe: Scheduler = Schedulers.io(),
    observe: Scheduler = AndroidSchedulers.mainThread()
): Observable<T> = subscribeOn(subscribe).observeOn(observe)

fun Completable.setupOn(
    subscribe: Scheduler = Schedulers.io(),
    observe: Scheduler = AndroidSchedulers.mainThread()
): Completable = subscribeOn(subscribe).observeOn(observe)

/*
 * Gives each RxJava type a listen() extension that first applies setupOn and then passes any error
 * through process before re-emitting it. Subscribers then receive HTTP failures as
 * NetworkException, and a socket timeout calls the app's showNetworkErrorDialog before the error
 * goes on.
 */
package velrerex.consumer.utility.icar

import velrerex.consumer.ConsumerApplication
import velrerex.consumer.data.network.NetworkException
import velrerex.utilities.setupOn

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import java.net.SocketTimeoutException

import retrofit2.HttpException

/**
 * Only HttpException is replaced. A SocketTimeoutException is returned unchanged after the dialog
 * call, and every other throwable passes through as is.
 */
private fun Throwable.process(): Throwable = when {
    this is HttpException -> NetworkException(this)
    this is SocketTimeoutException -> this.apply { ConsumerApplication.app.showNetworkErrorDialog() }
    else -> this
}

fun <T> Single<T>.listen() = setupOn()
        .onErrorResumeNext { Single.error(it.process()) }

fun <T> Maybe<T>.listen() = setupOn()
        .onErrorResumeNext { Maybe.error(it.process()) }

fun Completable.listen() = setupOn()
        .onErrorResumeNext { Completable.error(it.process()) }

fun <T> Observable<T>.listen() = setupOn()
        .onErrorResumeNext { Observable.error(it.process()) }

/*
 * Deletes a seller's account by id; the lang path segment defaults to Config's current language
 * code, read at each call.
 */
package velrerex.consumer.data.network.api

import velrerex.consumer.entity.Config
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.DELETE
import retrofit2.http.Path

interface AccountAPI {
    @DELETE("{lang}/account/{sellerId}")
    fun deleteAccount(
            @Path("lang") langCode: String = Config.language.apiCode,
            @Path("sellerId") sellerId: String
    ): Completable
}

/*
 * Posts one TrackReq as the request body to the lang-prefixed activity path and completes with no
 * result value.
 */
package velrerex.consumer.data.network.api

import velrerex.consumer.data.tracking.repo.TrackReq
import velrerex.consumer.entity.Config
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface TimelineAPI {
    @POST("{lang}/activity")
    fun track(
            @Path("lang") langCode: String = Config.language.apiCode,
            @Body trackReq: TrackReq
    ): Completable
}

/*
 * Device registration and push inbox calls, all keyed by a tracking id plus user id under a
 * lang-prefixed path.
 */
package velrerex.consumer.data.network.api

import velrerex.consumer.data.inbox.repo.InboxListResp
import velrerex.consumer.entity.Config
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CommsAPI {
    /**
     * Registers a device with its push token, platform and device fields; later changes go through
     * updateDevice on the same tracking id.
     */
    @FormUrlEncoded
    @POST("{lang}/device")
    fun createDevice(
            @Path("lang") langCode: String = Config.language.apiCode,
            @Field("tracking_id") trackingId: String,
            @Field("gaid") gaId: String,
            @Field("user_id") userId: String,
            @Field("token") pushToken: String,
            @Field("platform") platform: String,
            @Field("device") device: String
    ): Completable

    /**
     * PUTs to the tracking id's own path and can change only gaid, user id and push token, not
     * platform or device.
     */
    @FormUrlEncoded
    @PUT("{lang}/device/{trackingId}")
    fun updateDevice(
            @Path("lang") langCode: String = Config.language.apiCode,
            @Path("trackingId") trackingId: String,
            @Field("gaid") gaId: String,
            @Field("user_id") userId: String,
            @Field("token") pushToken: String
    ): Completable

    /**
     * Fetches one page of the push inbox; callers step the page number to load more.
     */
    @GET("{lang}/notification/push")
    fun pushList(
            @Path("lang") langCode: String = Config.language.apiCode,
            @Query("tracking_id") trackingId: String,
            @Query("user_id") userId: String,
            @Query("page") page: Int
    ): Single<InboxListResp>

    /**
     * Same path as pushList but a PUT with form fields, clearing unread state for that tracking id
     * and user.
     */
    @FormUrlEncoded
    @PUT("{lang}/notification/push")
    fun clearPushUnread(
            @Path("lang") langCode: String = Config.language.apiCode,
            @Field("tracking_id") trackingId: String,
            @Field("user_id") userId: String
    ): Completable
}

/*
 * New-car model and user review calls; unlike the other interfaces here, paths carry no lang
 * segment and resolve straight against their base URL.
 */
package velrerex.consumer.data.network.api

import velrerex.consumer.data.newcar.model.resp.NewCarModelListResp
import velrerex.consumer.data.newcar.review.resp.ReviewLoginResp
import velrerex.consumer.data.newcar.review.resp.ReviewStatsResp
import velrerex.consumer.data.newcar.review.resp.UserReviewListResp
import velrerex.consumer.data.newcar.review.resp.UserReviewResp
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface NewCarAPI {
    @GET("cms-api/get-latest-model-years")
    fun getModelList(@Query("model_years_count") listSize: Int): Single<NewCarModelListResp>

    @GET("cms-api/get-review-stats")
    fun getReviewStats(@Query("make") make: String, @Query("model") model: String): Single<ReviewStatsResp>

    /**
     * Reviews for a make and model come back paged, with pageNum and pageSize sent as query
     * parameters.
     */
    @GET("cms-api/get-reviews")
    fun getReviews(@Query("make") make: String, @Query("model") model: String, @Query("page") pageNum: Int, @Query("size") pageSize: Int): Single<UserReviewListResp>

    @FormUrlEncoded
    @POST("api/api-login")
    fun newCarLogin(@Field("email") email: String, @Field("password") password: String): Single<ReviewLoginResp>

    /**
     * The action field is sent as given, and the updated review comes back.
     */
    @FormUrlEncoded
    @PUT("cms-api/helpful-review/{reviewId}")
    fun upvoteHelpful(@Path("reviewId") reviewId: Long, @Field("action") action: String): Single<UserReviewResp>

    /**
     * Reports a review by id with a free-text reason and completes with no body to read.
     */
    @FormUrlEncoded
    @POST("cms-api/report-review")
    fun reportReview(@Field("review_id") reviewId: Long, @Field("reason") reason: String): Completable
}

/*
 * Form-encoded authentication calls, each posting to a lang-prefixed path and returning the raw
 * reply as a Gson JsonObject for callers to read.
 */
package velrerex.consumer.data.network.api

import com.google.gson.JsonObject
import velrerex.consumer.entity.Config
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthAPI {
    /**
     * Gets a token from a key and secret pair rather than from a user name and password.
     */
    @FormUrlEncoded
    @POST("{lang}/authentication/token")
    fun anonLogin(
            @Path("lang") langCode: String = Config.language.apiCode,
            @Field("user_key") userKey: String,
            @Field("user_secret") userSecret: String): Single<JsonObject>

    /**
     * Posts to the same login path as socialLogin, but sends a password where socialLogin sends an
     * auth token and user id.
     */
    @FormUrlEncoded
    @POST("{lang}/authentication/login")
    fun login(
            @Path("lang") langCode: String = Config.language.apiCode,
            @Field("user_name") username: String,
            @Field("password") password: String,
            @Field("auth_type") authType: String): Single<JsonObject>

    /**
     * Posts to the same signup path as socialSignUp, sending a phone number and password where
     * that call sends a user id and auth token.
     */
    @FormUrlEncoded
    @POST("{lang}/authentication/signup")
    fun signUp(
            @Path("lang") langCode: String = Config.language.apiCode,
            @Field("auth_type") authType: String,
            @Field("first_name") firstName: String,
            @Field("last_name") lastName: String,
            @Field("email") email: String,
            @Field("phone_number") phoneNumber: String,
            @Field("user_name") username: String,
            @Field("password") password: String): Single<JsonObject>

    /**
     * Sends auth_token and user_id in place of a password; auth_type comes from the caller and is
     * not defaulted.
     */
    @FormUrlEncoded
    @POST("{lang}/authentication/login")
    fun socialLogin(
            @Path("lang") langCode: String = Config.language.apiCode,
            @Field("user_name") username: String,
            @Field("auth_type") authType: String,
            @Field("auth_token") authToken: String,
            @Field("user_id") userId: String
    ): Single<JsonObject>


    /**
     * Signs up with an auth token and user id, so no password or phone number is sent.
     */
    @FormUrlEncoded
    @POST("{lang}/authentication/signup")
    fun socialSignUp(
            @Path("lang") langCode: String = Config.language.apiCode,
            @Field("auth_type") authType: String,
            @Field("first_name") firstName: String,
            @Field("last_name") lastName: String,
            @Field("email") email: String,
            @Field("user_id") userId: String,
            @Field("user_name") username: String,
            @Field("auth_token") authToken: String
    ): Single<JsonObject>
}

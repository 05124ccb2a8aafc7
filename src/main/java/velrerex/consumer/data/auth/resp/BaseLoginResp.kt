/*
 * Carries the username, token and account UUID common to login responses, each empty by default.
 */
package velrerex.consumer.data.auth.resp

import com.google.gson.annotations.SerializedName

open class BaseLoginResp(
    @SerializedName("username")
    val username: String = "",
    @SerializedName("token")
    val token: String = "",

    @SerializedName("account_uuid")
    val accountUuid: String = "",
) {
}

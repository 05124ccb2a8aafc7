/*
 * Holds the signed-in user's identity as a Gson-serializable value built from a login form plus a
 * server response. The LoginResp constructor fills profile fields from the first profile. The
 * BaseLoginResp one leaves loginType null and keeps the defaults. mapOfSeller exposes the account
 * and profile ids as a key map.
 */
package velrerex.consumer.data.auth.info

import com.google.gson.annotations.SerializedName
import velrerex.consumer.data.auth.resp.BaseLoginResp
import velrerex.consumer.data.auth.resp.LoginResp
import velrerex.consumer.entity.LoginForm
import velrerex.consumer.entity.LoginVia
import velrerex.consumer.entity.UserType

/**
 * represent login information
 */
data class LoginInfo(

    @SerializedName("userType")
    val userType: UserType,

    @SerializedName("loginType")
    val loginType: LoginVia?,

    @SerializedName("token")
    val token: String,

    @SerializedName("accountId")
    val accountId: String,

    @SerializedName("profileId")
    val profileId: String = "",

    @SerializedName("isNewUser")
    val isNewUser: Boolean = false,

    @SerializedName("isResetPassword")
    val isResetPassword: Boolean = false,

    @SerializedName("isUserPrivate")
    val isUserPrivate: Boolean = true,

    ) {

    @Suppress("unused")
    constructor(
        form: LoginForm,
        resp: BaseLoginResp
    ) : this(
        userType = form.userType,
        loginType = null,
        token = resp.token,
        accountId = resp.accountUuid,
    )

    /**
     * form.loginType!! throws NullPointerException if the form has none. With no profiles,
     * profileId is empty and isUserPrivate stays true. A first profile of any type other than
     * "Private" gives false.
     */
    constructor(
        form: LoginForm,
        resp: LoginResp
    ) : this(
        userType = form.userType,
        loginType = form.loginType!!,
        token = resp.token,
        accountId = resp.accountUuid,
        profileId = resp.profiles.firstOrNull()?.profileId ?: "",
        isNewUser = resp.isNewUser,
        isResetPassword = resp.isResetPassword,
        isUserPrivate = resp.profiles.firstOrNull()?.let { it.profileType == "Private" } ?: true,
    )

    internal fun mapOfSeller() = mapOf(
        "seller_id" to accountId,
        "seller_profile_id" to profileId,
    )
}

/*
 * Mutable login or sign-up request whose properties map to JSON keys of the same names; loginType
 * starts null, userType starts at NONE, and all text fields start empty.
 */
package velrerex.consumer.entity

import com.google.gson.annotations.SerializedName

class LoginForm {
    @SerializedName("loginType")
    var loginType: LoginVia? = null

    @SerializedName("userType")
    var userType: UserType = UserType.NONE

    @SerializedName("firstName")
    var firstName = ""

    @SerializedName("lastName")
    var lastName = ""

    @SerializedName("email")
    var email = ""

    @SerializedName("mobilePhone")
    var mobilePhone = ""

    @SerializedName("username")
    var username = ""

    @SerializedName("password")
    var password = ""

    @SerializedName("socialId")
    var socialId = ""

    @SerializedName("socialToken")
    var socialToken = ""
}

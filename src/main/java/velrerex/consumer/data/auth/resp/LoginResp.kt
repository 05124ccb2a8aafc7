/*
 * Maps the full login reply onto one Gson-bound object: address, contact details, verification and
 * account flags, credits, and the user's profile list. It extends the base response, so the
 * username, token and account_uuid keys go into inherited fields and the keys here fill the rest.
 * JSON key casing is mixed, with capitalised keys for the address block and snake case elsewhere,
 * so each field names its key explicitly.
 */
package velrerex.consumer.data.auth.resp

import com.google.gson.annotations.SerializedName

/**
 * No constructor parameter has a default, while the base class is built with its own empty
 * defaults, so Kotlin callers supply only the subclass fields. Only badges and subscribedProducts
 * are nullable, and their element type is left as Any.
 */
class LoginResp(
    @SerializedName("Address")
    val address: String,
    @SerializedName("Area")
    val area: String,
    @SerializedName("City")
    val city: String,
    @SerializedName("Country")
    val country: String,
    @SerializedName("Latitude")
    val latitude: Int,
    @SerializedName("Longitude")
    val longitude: Int,
    @SerializedName("PostalCode")
    val postalCode: Int,
    @SerializedName("State")
    val state: String,
    @SerializedName("Suburb")
    val suburb: String,
    @SerializedName("app_key")
    val appKey: String,
    @SerializedName("badges")
    val badges: List<Any>?,
    @SerializedName("business_phone")
    val businessPhone: String,
    @SerializedName("car_registration_number")
    val carRegistrationNumber: String,
    @SerializedName("credit_expiry_date")
    val creditExpiryDate: String,
    @SerializedName("credits")
    val credits: Int,
    @SerializedName("email")
    val email: String,
    @SerializedName("email_verified")
    val emailVerified: Boolean,
    @SerializedName("firstname")
    val firstName: String,
    @SerializedName("is_bp_loggedIn")
    val isBpLoggedIn: Boolean,
    @SerializedName("is_new_user")
    val isNewUser: Boolean,
    @SerializedName("is_reset_password")
    val isResetPassword: Boolean,
    @SerializedName("is_trusted")
    val isTrusted: Boolean,
    @SerializedName("last_login")
    val lastLogin: String,
    @SerializedName("lastname")
    val lastName: String,
    @SerializedName("main_phone")
    val mainPhone: String,
    @SerializedName("mobile_phone")
    val mobilePhone: String,
    @SerializedName("other_phone")
    val otherPhone: String,
    @SerializedName("package_name")
    val packageName: String,
    @SerializedName("phone_number_verified")
    val phoneNumberVerified: Boolean,
    @SerializedName("profile_pic_url")
    val profilePicUrl: String,
    @SerializedName("profiles")
    val profiles: List<LoginProfileResp>,
    @SerializedName("subscribedProducts")
    val subscribedProducts: List<Any>?,
    @SerializedName("whatsapp_number")
    val whatsappNumber: String,
) : BaseLoginResp()

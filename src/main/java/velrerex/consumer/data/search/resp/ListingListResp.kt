/*
 * Describes a listing as it arrives in a search list result. It adds transmission, engine size,
 * several phone and messaging contacts, a map of user contacts and seller profile names to the
 * shared listing fields it inherits. Gson fills each property, inherited ones included, from the
 * JSON key named in its @SerializedName annotation.
 */
package velrerex.consumer.data.search.resp

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and keys missing from the
 * JSON keep these defaults. The base constructor is called with no arguments, so every inherited
 * field gets its value only through deserialization, never through this constructor.
 */
open class ListingListResp (
        @SerializedName("transmission")
        val transmission: String = "",

        @SerializedName("engine_cc")
        val engineCc: Int = 0,

        @SerializedName("main_phone")
        val mainPhone: String = "",

        @SerializedName("mobile_phone")
        val mobilePhone: String = "",

        @SerializedName("other_phone")
        val otherPhone: String = "",

        @SerializedName("forwarding_number")
        val forwardingNumber: String = "",

        @SerializedName("business_phone")
        val businessPhone: String = "",

        @SerializedName("profile_phone_number")
        val profilePhoneNumber: String = "",

        @SerializedName("line")
        val line: String = "",

        @SerializedName("whatsapp")
        val whatsapp: String = "",

        @SerializedName("user_contacts")
        val userContacts: Map<String, UserContactsResp> = emptyMap(),

        @SerializedName("full_name")
        val fullName: String = "",

        @SerializedName("first_name")
        val firstName: String = "",

        @SerializedName("last_name")
        val lastName: String = "",

        @SerializedName("username")
        val username: String = "",

        @SerializedName("is_boss")
        val isBoss: Boolean = false,

        @SerializedName("profile_type")
        val profileType: String = "",

        @SerializedName("profile_dealership_name")
        val dealershipName: String = ""
) : ListingResp()

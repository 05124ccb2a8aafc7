/*
 * Holds a user's profile as an immutable value that can be built from a server response,
 * serialized with Gson field names, and passed between Android components as a Parcelable. The
 * response constructor normalizes names, phone numbers and the ID number. The Parcel constructor
 * and writeToParcel must handle the fields in the same order, and CREATOR rebuilds instances
 * through the Parcel constructor.
 */
package velrerex.consumer.data.profile.info

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import velrerex.consumer.data.profile.resp.UserDetailsResp
import velrerex.consumer.util.icar.cleanPhoneText
import velrerex.utilities.KParcelable
import velrerex.utilities.doReadBoolean
import velrerex.utilities.doWriteBoolean

data class UserDetailsInfo(
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("mobilePhone")
    val mobilePhone: String,
    @SerializedName("otherPhone")
    val otherPhone: String,
    @SerializedName("phoneVerified")
    val phoneVerified: Boolean,
    @SerializedName("subsPackages")
    val subsPackages: List<SubsPackageInfo>,
    @SerializedName("profilePicUrl")
    val profilePicUrl: String,
    @SerializedName("idCardNumber")
    val idCardNumber: String,
    @SerializedName("idCardImageUrl")
    val idCardImageUrl: String,
    @SerializedName("regCardImageUrl")
    val regCardImageUrl: String
) : KParcelable {
    /**
     * Trims both names and cleans the two phone texts, using an empty string when cleaning yields
     * null. Each subscribed product becomes a SubsPackageInfo, and an ID number of "0" becomes ""
     * while any other value is kept.
     */
    constructor(resp: UserDetailsResp) : this(
        resp.firstName.trim(),
        resp.lastName.trim(),
        resp.email,
        resp.username,
        resp.mobilePhone.cleanPhoneText().orEmpty(),
        resp.otherPhone.cleanPhoneText().orEmpty(),
        resp.phoneNumberVerified,
        resp.subscribedProducts.let { subsProd ->
            return@let subsProd.map { SubsPackageInfo(it) }
        },
        resp.profilePicUrl,
        if (resp.identificationNo == "0") "" else resp.identificationNo,
        resp.consumerIc,
        resp.carRegistrationCard
    )

    // Field order must match writeToParcel
    constructor(p: Parcel) : this(
        p.readString()!!,
        p.readString()!!,
        p.readString()!!,
        p.readString()!!,
        p.readString()!!,
        p.readString()!!,
        p.doReadBoolean(),
        mutableListOf<SubsPackageInfo>().apply { p.readTypedList(this, SubsPackageInfo.CREATOR) },
        p.readString()!!,
        p.readString()!!,
        p.readString()!!,
        p.readString()!!
    )

    /**
     * Computed once at construction; trim drops the joining space when a name is empty, so "" and
     * "Lee" give "Lee".
     */
    @SerializedName("fullName")
    val fullName = "$firstName $lastName".trim()

    /**
     * True only when there is exactly one package and its name is "basic" in any letter case; an
     * empty list or two packages give false.
     */
    fun hasOnlyBasicPackage(): Boolean = subsPackages.singleOrNull()?.name?.equals("basic", ignoreCase = true) == true

    /**
     * Ignores packages with blank names and any named basic.
     */
    fun hasPackageSubs(): Boolean = subsPackages.any { it.name.isNotBlank() && !it.name.equals("basic", ignoreCase = true) }

    /**
     * Requires an email, a mobile phone and at least one non-blank name.
     */
    val isCompleted: Boolean get() = email.isNotBlank() && (firstName.isNotBlank() || lastName.isNotBlank()) && mobilePhone.isNotBlank()

    /**
     * Every string written here is read back with a non-null assertion, so the Parcel constructor
     * throws if one is null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(email)
        dest.writeString(username)
        dest.writeString(mobilePhone)
        dest.writeString(otherPhone)
        dest.doWriteBoolean(phoneVerified)
        dest.writeTypedList(subsPackages)
        dest.writeString(profilePicUrl)
        dest.writeString(idCardNumber)
        dest.writeString(idCardImageUrl)
        dest.writeString(regCardImageUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserDetailsInfo> = object : Parcelable.Creator<UserDetailsInfo> {
            override fun createFromParcel(source: Parcel): UserDetailsInfo = UserDetailsInfo(source)

            override fun newArray(size: Int): Array<UserDetailsInfo?> = arrayOfNulls(size)
        }
    }
}

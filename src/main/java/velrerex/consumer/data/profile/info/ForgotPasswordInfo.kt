/*
 * Holds the outcome of a forgot-password request, built from a ForgotPasswordResp and passed
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel must keep
 * the same field order, and CREATOR rebuilds instances through that constructor.
 */
package velrerex.consumer.data.profile.info

import android.os.Parcel
import android.os.Parcelable

import velrerex.consumer.data.profile.resp.ForgotPasswordResp
import velrerex.utilities.KParcelable
import velrerex.utilities.doReadBoolean
import velrerex.utilities.doWriteBoolean
import velrerex.utilities.writeEnum

data class ForgotPasswordInfo(
    val email: String,
    val phone: String,
    val sendResult: Boolean,
    val sendType: SendType,
    val username: String
) : KParcelable {
    /**
     * Only the exact lowercase string "phone" selects PHONE; any other value, including "Phone" or
     * an empty string, becomes EMAIL.
     */
    constructor(resp: ForgotPasswordResp) : this(
        email = resp.email,
        phone = resp.phone,
        sendResult = resp.sendResult,
        sendType = if (resp.sendType == "phone") SendType.PHONE else SendType.EMAIL,
        username = resp.username
    )

    /**
     * Reads fields in writeToParcel's order. A null string throws at !!, and sendType comes back
     * as an index into SendType.values(), so reordering that enum changes how parcels decode.
     */
    constructor(p: Parcel) : this(
            email = p.readString()!!,
            phone = p.readString()!!,
            sendResult = p.doReadBoolean(),
            sendType = SendType.values()[p.readInt()],
            username = p.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(email)
        writeString(phone)
        doWriteBoolean(sendResult)
        writeEnum(sendType)
        writeString(username)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ForgotPasswordInfo> {
            override fun createFromParcel(source: Parcel): ForgotPasswordInfo = ForgotPasswordInfo(source)
            override fun newArray(size: Int): Array<ForgotPasswordInfo?> = arrayOfNulls(size)
        }
    }
}

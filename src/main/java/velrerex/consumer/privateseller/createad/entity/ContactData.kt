/*
 * Holds contact details plus two optional DraftCard drafts, and passes them between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order. isCompleted combines the fields into a readiness check, and cardEditable decides
 * whether missing cards block it.
 */
package velrerex.consumer.privateseller.createad.entity

import android.os.Parcel
import android.os.Parcelable
import velrerex.utilities.KParcelable
import velrerex.utilities.doReadBoolean
import velrerex.utilities.doWriteBoolean

data class ContactData (
        var firstName: String = "",
        var lastName: String = "",
        var email: String = "",
        var phone: String = "",
        var isPhoneVerified: Boolean = false,
        var idNumber: String = "",
        var idCard: DraftCard? = null,
        var regCard: DraftCard? = null,
        var cardEditable: Boolean = true
): KParcelable {

    /**
     * This order is the wire format. The Parcel constructor reads the same nine values in
     * sequence, so any added or reordered field must change both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(email)
        dest.writeString(phone)
        dest.doWriteBoolean(isPhoneVerified)
        dest.writeString(idNumber)
        dest.writeParcelable(idCard, 0)
        dest.writeParcelable(regCard, 0)
        dest.doWriteBoolean(cardEditable)
    }

    /**
     * The !! casts hold because writeToParcel writes only the non-null String properties.
     */
    constructor(parcel: Parcel) : this(
            firstName = parcel.readString()!!,
            lastName = parcel.readString()!!,
            email = parcel.readString()!!,
            phone = parcel.readString()!!,
            isPhoneVerified = parcel.doReadBoolean(),
            idNumber = parcel.readString()!!,
            idCard = parcel.readParcelable(DraftCard::class.java.classLoader),
            regCard = parcel.readParcelable(DraftCard::class.java.classLoader),
            cardEditable = parcel.doReadBoolean()
    )

    val fullName: String
        get() = "$firstName $lastName".trim()

    val isCompleted: Boolean
        get() {
            val fname = firstName.isNotBlank()
            val lname = lastName.isNotBlank()
            // A registration card is required only while cards are editable.
            val reg = !(cardEditable && regCard == null)
            // The ID number is always required. Example: cardEditable false, a non-blank idNumber
            // and a null idCard still count as complete.
            val id = idNumber.isNotBlank() && (!cardEditable || idCard != null)
            return isPhoneVerified && fname && lname && reg && id
        }


    companion object {
        /**
         * Android reads this static CREATOR field to rebuild instances from a Parcel.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContactData> {
            override fun createFromParcel(parcel: Parcel): ContactData {
                return ContactData(parcel)
            }

            override fun newArray(size: Int): Array<ContactData?> {
                return arrayOfNulls(size)
            }
        }
    }
}

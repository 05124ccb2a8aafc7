/*
 * Carries the display details and contact options for one account in a Parcelable form that can
 * travel through an Intent. It can be built directly, from an AccountInfo, or from a Parcel. The
 * Parcel constructor must read the fields in exactly the order writeToParcel writes them.
 */
package velrerex.consumer.contact

import android.os.Parcel
import velrerex.consumer.data.search.info.AccountInfo
import velrerex.consumer.entity.ProfileType
import velrerex.utilities.KParcelable
import velrerex.utilities.doReadBoolean
import velrerex.utilities.doWriteBoolean
import velrerex.utilities.parcelableCreator
import velrerex.utilities.writeEnum

class ContactInfo(
    val name: String,
    val profileType: ProfileType,
    val trusted: Boolean = false,
    val verified: Boolean = false,
    val items: List<ContactItem>,
    val eventCategory: String = ""
) : KParcelable {

    constructor(
        info: AccountInfo,
        items: List<ContactItem>,
        eventCategory: String = ""
    ) : this(
        info.fullName,
        info.profileType,
        info.isTrusted,
        info.isPrivateSellerVerified,
        items,
        eventCategory
    )

    /**
     * The profile type is read back as an index into ProfileType.values(), so reordering the enum
     * changes how earlier parcels decode. The item list is read with ContactItem's class loader so
     * that each subclass's CREATOR can be found.
     */
    constructor(p: Parcel) : this(
        p.readString()!!,
        ProfileType.values()[p.readInt()],
        p.doReadBoolean(),
        p.doReadBoolean(),
        ArrayList<ContactItem>().also {
            p.readList(it as List<*>, ContactItem::class.java.classLoader)
        },
        p.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeEnum(profileType)
        dest.doWriteBoolean(trusted)
        dest.doWriteBoolean(verified)
        dest.writeList(items)
        dest.writeString(eventCategory)
    }

    companion object {
        @JvmField
        val CREATOR = parcelableCreator(::ContactInfo)
    }
}

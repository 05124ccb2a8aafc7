/*
 * Carries one terms document's key, display name and asset path through intents and bundles as a
 * Parcelable.
 */
package velrerex.consumer.terms

import android.os.Parcel
import velrerex.utilities.KParcelable

data class TermsItem(val key: String, val name: String, val path: String) : KParcelable {
    companion object {
        @JvmField
        val CREATOR = KParcelable.creator { TermsItem(it) }
    }

    /**
     * Reads the fields in the order writeToParcel writes them; a null string throws.
     */
    constructor(p: Parcel) : this(p.readString()!!, p.readString()!!, p.readString()!!)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(name)
        dest.writeString(path)
    }
}

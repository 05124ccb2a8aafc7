/*
 * Parcelable pair of screen and category strings; the Parcel constructor reads them in the same
 * order writeToParcel writes them, and it fails on a null string.
 */
package velrerex.consumer.base

import android.os.Parcel
import velrerex.utilities.KParcelable
import velrerex.utilities.parcelableCreator

class LeadInfo(val screen: String,
               val category: String) : KParcelable {
    constructor(p: Parcel) : this(p.readString()!!, p.readString()!!)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(screen)
        dest.writeString(category)
    }

    companion object {
        @JvmField val CREATOR = parcelableCreator(::LeadInfo)
    }
}

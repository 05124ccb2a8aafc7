/*
 * One about-screen row: a drawable resource id and its text. They are parcelled as an int followed
 * by a string, and the Parcel constructor reads them back in that order.
 */
package velrerex.consumer.brandinghub.about

import android.os.Parcel
import androidx.annotation.DrawableRes
import velrerex.utilities.KParcelable
import velrerex.utilities.parcelableCreator

class AboutItem(@DrawableRes val imgResId: Int, val text: String) : KParcelable {

    companion object {
        @JvmField val CREATOR = parcelableCreator(::AboutItem)
    }

    constructor(p: Parcel) : this(p.readInt(), p.readString()!!)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(imgResId)
        dest.writeString(text)
    }
}

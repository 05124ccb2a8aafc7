/*
 * Converts a HubInfo into the data for the about screen and carries that data through a Parcel.
 * toAboutInfo builds the row list and the two image URLs. The Parcel constructor must read the
 * fields in the same order that writeToParcel writes them.
 */
package velrerex.consumer.brandinghub.about

import android.os.Parcel
import velrerex.consumer.R
import velrerex.consumer.data.search.info.HubInfo
import velrerex.utilities.KParcelable
import velrerex.utilities.parcelableCreator

/**
 * Rows whose text is blank are dropped. A null description or website becomes blank and is
 * filtered out, so the list holds zero to three rows. fax is used as it is.
 */
fun HubInfo.toAboutInfo() =
    AboutInfo(
        listOf(
            AboutItem(R.drawable.ico_brandinghub_desc, description.orEmpty()),
            AboutItem(R.drawable.ico_brandinghub_fax, fax),
            AboutItem(R.drawable.ico_brandinghub_web, website.orEmpty())
        ).filter { it.text.isNotBlank() },
        shopPicUrl.orEmpty(),
        logoUrl.orEmpty()
    )

class AboutInfo(
    val items: List<AboutItem>,
    val shopPicUrl: String,
    val logoPicUrl: String
) : KParcelable {

    companion object {
        @JvmField val CREATOR = parcelableCreator(::AboutInfo)
    }

    // Reads in write order: items, then the shop URL, then the logo URL. A null string fails the
    // !! check.
    constructor(p: Parcel) : this(
        ArrayList<AboutItem>().apply { p.readTypedList(this, AboutItem.CREATOR) },
        p.readString()!!,
        p.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(items)
        dest.writeString(shopPicUrl)
        dest.writeString(logoPicUrl)
    }
}

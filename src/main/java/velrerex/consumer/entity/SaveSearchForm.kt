/*
 * A saved search: a SearchForm plus listing count, title and save id, passed through Android
 * parcels and built from SavedSearchInfo by the extension at the bottom.
 */
package velrerex.consumer.entity

import android.os.Parcel
import android.os.Parcelable
import velrerex.utilities.KParcelable
import velrerex.consumer.data.search.info.SavedSearchInfo

data class SaveSearchForm(
        var searchForm: SearchForm,
        var listingCount: Int = 0,
        var title: String = "",
        var saveId: Long = 0) : KParcelable {

    /**
     * Reads fields in the order writeToParcel writes them; the SearchForm class loader lets the
     * nested parcelable be rebuilt, and !! throws on null.
     */
    constructor(p: Parcel) : this(p.readParcelable(SearchForm::class.java.classLoader)!!, p.readInt(), p.readString()!!, p.readLong())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeParcelable(searchForm, 0)
            writeInt(listingCount)
            writeString(title)
            writeLong(saveId)
        }
    }

    companion object {
        const val MAX_TITLE_LENGTH = 100
        const val MAX_SAVED_COUNT = 10

        @Suppress("unused")
        @JvmField val CREATOR = object : Parcelable.Creator<SaveSearchForm> {
            override fun createFromParcel(source: Parcel): SaveSearchForm = SaveSearchForm(source)
            override fun newArray(size: Int): Array<SaveSearchForm?> = arrayOfNulls(size)
        }
    }
}

/**
 * Converts the stored parameter through asSearchForm and copies the other three fields unchanged.
 */
fun SavedSearchInfo.asSaveSearchForm(): SaveSearchForm {
    return SaveSearchForm(
        searchForm = parameter.asSearchForm(),
        listingCount = listingCount,
        title = title,
        saveId = saveId
    )
}

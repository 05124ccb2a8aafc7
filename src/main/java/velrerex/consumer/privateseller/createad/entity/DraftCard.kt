/*
 * Restricts a DraftImage to the ADDED, NO_CHANGE and TO_BE_DELETED statuses, and throws
 * IllegalStateException for any other value on construction, write or read.
 */
package velrerex.consumer.privateseller.createad.entity

import android.os.Parcel
import android.os.Parcelable

class DraftCard: DraftImage {

    constructor(status: Int): super(status) {
        ensureStatus(status)
    }

    /**
     * Reading re-validates because the base newPosition setter writes POSITION_CHANGE straight
     * into the backing field, bypassing this setter. The copy and Parcel constructors also skip
     * the check.
     */
    override var status: Int
        get() = super.status.also { ensureStatus(it) }
        set(value) {
            ensureStatus(value)
            super.status = value
        }

    constructor(regCard: DraftCard): super(regCard)

    private fun ensureStatus(status: Int) {
        when (status) {
            DraftImage.ADDED, DraftImage.NO_CHANGE, DraftImage.TO_BE_DELETED -> {
                // ok
            }
            else -> {
                throw IllegalStateException("Invalid status for registration card")
            }
        }
    }

    constructor(parcel: Parcel) : super(parcel)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DraftCard> {
            override fun createFromParcel(parcel: Parcel): DraftCard {
                return DraftCard(parcel)
            }

            override fun newArray(size: Int): Array<DraftCard?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Carries one seller's set of listing flags, moves them across Android parcels, and flattens them
 * into a string map. The parcel constructor reads the seller id and then eight booleans in exactly
 * the order writeToParcel writes them, so the two must change together.
 */
package velrerex.consumer.entity

import android.os.Parcel
import android.os.Parcelable
import velrerex.utilities.KParcelable
import velrerex.utilities.doReadBoolean
import velrerex.utilities.doWriteBoolean

class LeadMetrics(
        val sellerId: String,
        val isBump: Boolean,
        val isHotDeal: Boolean,
        val isHighlight: Boolean,
        val isFeatured: Boolean,
        val isBoss: Boolean,
        val isQualified: Boolean,
        val isCertified: Boolean,
        val isVideo: Boolean) : KParcelable {

    /**
     * Field order here must mirror writeToParcel; a swapped pair would silently assign flags to
     * the wrong property. The !! throws if the parcel holds a null string.
     */
    constructor(p: Parcel) : this(p.readString()!!, p.doReadBoolean(), p.doReadBoolean(), p.doReadBoolean(), p.doReadBoolean(),
            p.doReadBoolean(), p.doReadBoolean(), p.doReadBoolean(), p.doReadBoolean())

    companion object {
        @Suppress("unused")
        @JvmField val CREATOR = object : Parcelable.Creator<LeadMetrics> {
            override fun createFromParcel(source: Parcel) = LeadMetrics(source)
            override fun newArray(size: Int): Array<LeadMetrics?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(sellerId)
            doWriteBoolean(isBump)
            doWriteBoolean(isHotDeal)
            doWriteBoolean(isHighlight)
            doWriteBoolean(isFeatured)
            doWriteBoolean(isBoss)
            doWriteBoolean(isQualified)
            doWriteBoolean(isCertified)
            doWriteBoolean(isVideo)
        }
    }

    /**
     * Booleans become "true" or "false" text, e.g. isVideo=true gives is_video -> "true".
     */
    fun toDataMap(): Map<String, String> = mapOf("seller_id" to sellerId, "is_bump" to "$isBump", "is_hotdeal" to "$isHotDeal",
            "is_highlight" to "$isHighlight", "is_featured" to "$isFeatured", "is_boss" to "$isBoss", "is_qualified" to "$isQualified",
            "is_certified" to "$isCertified", "is_video" to "$isVideo")
}

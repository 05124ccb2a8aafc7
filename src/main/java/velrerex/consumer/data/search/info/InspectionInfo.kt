/*
 * Holds a listing's inspection and warranty outcome, built either from a flat string map of
 * response fields or from a Parcel. The Parcel path must read fields in the same sequence
 * writeToParcel writes them. Enums are read back by indexing values() with an int, so reordering
 * InspectionType or WarrantyProvider constants breaks parcels written earlier.
 */
package velrerex.consumer.data.search.info

import android.os.Parcel
import android.os.Parcelable
import velrerex.consumer.InspectionType
import velrerex.consumer.WarrantyProvider
import velrerex.consumer.util.icar.toUtcDate
import velrerex.utilities.KParcelable
import velrerex.utilities.doReadBoolean
import velrerex.utilities.doWriteBoolean
import velrerex.utilities.writeEnum
import java.io.Serializable
import java.util.Date

class InspectionInfo(private val dateStr: String?,
                     val overall: Boolean,
                     val items: Map<InspectionType, Boolean>,
                     val fileUrl: String,
                     val isInspected: Boolean,
                     val hasWarranty: Boolean,
                     val warrantyProvider: WarrantyProvider,
                     val warrantyMonthPeriod: Int) : KParcelable, Serializable {
    /**
     * Only the raw string is parcelled; the Date is re-derived from it on every construction.
     */
    val date: Date? = if (dateStr == null) null else dateStr.toUtcDate(false)

    /**
     * Entitlement flags are substring checks, so a single entitlement value may set both
     * isInspected and hasWarranty.
     */
    constructor(respMap: Map<String, String>, fileUrl: String) : this(
            respMap["inspection_date"],
            overallOf(respMap),
            itemsOf(respMap),
            fileUrl,
            isInspected = respMap["entitlement"]?.contains("Inspected") ?: false,
            hasWarranty = respMap["entitlement"]?.contains("Warranty") ?: false,
            warrantyProvider = WarrantyProvider.from(respMap["warranty_provider"] ?: ""),
            warrantyMonthPeriod = warrantyMonthPeriodOf(respMap["warranty_provider"]))

    // Fields are read in the order writeToParcel writes them
    constructor(p: Parcel) : this(
            dateStr = p.readString(),
            overall = doReadBoolean(p),
            items = readItems(p),
            isInspected = doReadBoolean(p),
            hasWarranty = doReadBoolean(p),
            warrantyProvider = WarrantyProvider.values()[p.readInt()],
            warrantyMonthPeriod = p.readInt(),
            fileUrl = p.readString()!!)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dateStr)
        doWriteBoolean(dest, overall)
        // The entry count goes first so readItems knows how many enum/boolean pairs follow.
        dest.writeInt(items.size)
        items.forEach { (t, u) ->
            writeEnum(dest, t)
            doWriteBoolean(dest, u)
        }
        doWriteBoolean(dest, isInspected)
        doWriteBoolean(dest, hasWarranty)
        writeEnum(dest, warrantyProvider)
        dest.writeInt(warrantyMonthPeriod)
        dest.writeString(fileUrl)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<InspectionInfo> {
            override fun createFromParcel(source: Parcel) = InspectionInfo(source)
            override fun newArray(size: Int) = arrayOfNulls<InspectionInfo>(size)
        }

        /**
         * Passes only at a rating of 3 or more; a missing or non-numeric "Overall" counts as 0,
         * which gives false.
         */
        private fun overallOf(respMap: Map<String, String>) =
                (respMap["Overall"]?.toIntOrNull() ?: 0) >= 3

        private fun itemsOf(respMap: Map<String, String>): Map<InspectionType, Boolean> {
            val items = mutableMapOf<InspectionType, Boolean>()
            InspectionType.values().forEach { type ->
                val rating = respMap[type.id]?.toIntOrNull() ?: 0
                // Every InspectionType gets an entry. A rating of 1 or more stores false, and a
                // missing, non-numeric or 0 rating stores true; for example, "2" gives false.
                items[type] = !(rating >= 1)
            }
            return items
        }

        private fun warrantyMonthPeriodOf(s: String?) : Int {
            if (s == null) return 0
            // "Warranty Smart: 12-month" keeps the digits "12" and returns 12. A match with no
            // digits makes toInt() throw NumberFormatException.
            if (s.startsWith("Warranty Smart: ") && s.endsWith("-month"))
                return s.filter { c -> c.isDigit() }.toInt()
            return 0
        }

        /**
         * Rebuilds the map from the count and then the pairs written by writeToParcel, sizing the
         * HashMap from that count.
         */
        private fun readItems(p: Parcel): Map<InspectionType, Boolean> {
            val size = p.readInt()
            val items = HashMap<InspectionType, Boolean>(size)
            for (i in 0 until size)
                items[InspectionType.values()[p.readInt()]] = doReadBoolean(p)
            return items
        }
    }
}

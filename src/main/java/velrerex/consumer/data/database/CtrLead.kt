package velrerex.consumer.data.database

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The ctr_lead table as created by MIGRATION_3_4: one row per listing and lead type, stamped with
 * the time the lead was last counted.
 */
@Entity(tableName = "ctr_lead", primaryKeys = ["listing_id", "type"])
data class CtrLead(
    @ColumnInfo(name = "listing_id")
    val listingId: Long,
    @ColumnInfo(name = "type")
    val type: String,
    @ColumnInfo(name = "timestamp")
    val timestamp: Long
)

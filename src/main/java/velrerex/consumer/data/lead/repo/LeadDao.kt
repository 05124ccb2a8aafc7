/*
 * Room data access for the ctr_lead table. It reads leads by listing, optionally also by type,
 * writes them with replace on conflict, and clears the whole table. The reads and the delete
 * return RxJava types, while insert and update are plain synchronous calls.
 */
package velrerex.consumer.data.lead.repo

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import velrerex.consumer.data.lead.info.CtrLeadInfo

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

@Dao
interface LeadDao {
    @Query("SELECT * FROM ctr_lead WHERE listing_id == :listingId AND type == :type")
    fun getCtrLead(listingId: Long, type: String): Single<CtrLeadInfo?>

    @Query("SELECT * FROM ctr_lead WHERE listing_id == :listingId")
    fun getCtrLeads(listingId: Long): Single<List<CtrLeadInfo>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(info: CtrLeadInfo)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(info: CtrLeadInfo)

    @Query("DELETE FROM ctr_lead")
    fun deleteCtrLeads(): Completable
}

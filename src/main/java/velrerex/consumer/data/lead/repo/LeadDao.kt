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
    /**
     * Asking for 'ctr' matches both 'ctr' and 'ctr2' rows; any other type matches only its own
     * rows.
     */
    @Query("SELECT * FROM CTRLEAD WHERE (:type = 'ctr' AND (TYPE = 'ctr' OR TYPE = 'ctr2') AND listingId = :listingId) OR ((:type != 'ctr') AND TYPE = :type AND LISTINGID = :listingId)")
    fun getCtrLead(listingId: Long, type: String): Single<CtrLeadInfo?>

    @Query("SELECT * FROM CTRLEAD WHERE LISTINGID = :listingId")
    fun getCtrLeads(listingId: Long): Single<List<CtrLeadInfo>>

    /**
     * IGNORE keeps the existing row when the key already exists, so a repeat insert never resets
     * its timestamp.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(info: CtrLeadInfo)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(info: CtrLeadInfo)

    @Query("DELETE FROM CTRLEAD")
    fun deleteCtrLeads(): Completable
}

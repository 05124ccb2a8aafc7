/*
 * Room database at schema version 5 with a single CtrLead table, Date columns converted by
 * DbConverters, reached through leadDao.
 */
package velrerex.consumer.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import velrerex.consumer.data.lead.repo.LeadDao

@Database(entities = [CtrLead::class], version = 5)
@TypeConverters(DbConverters::class)
abstract class AppDatabase : RoomDatabase() {

    internal abstract fun leadDao(): LeadDao
}

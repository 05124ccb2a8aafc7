/*
 * Room type converters that store a Date as its epoch-millisecond Long and turn it back, passing
 * null through unchanged.
 */
package velrerex.consumer.data.database

import androidx.room.TypeConverter
import java.util.Date

class DbConverters {

    @TypeConverter
    fun dateToLong(date: Date?) = date?.time

    @TypeConverter
    fun longToDate(value: Long?) = value?.let { Date(it) }
}

/*
 * Room type converters that store Date as epoch milliseconds, Boolean as 1 or 0 and UUID as its
 * string form, each pair reading back what the other writes.
 */
package tech.eldetra.location.data.source.local.converter

import androidx.room.TypeConverter
import java.util.Date
import java.util.UUID

class DateConverter {
    @TypeConverter
    fun toDate(timestamp: Long?): Date? {
        return if (timestamp == null) null else Date(timestamp)
    }

    @TypeConverter
    fun toTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun toBoolean(b: Int?): Boolean {
        // A null or any value other than 1 reads as false.
        return b == 1
    }

    @TypeConverter
    fun toInteger(b: Boolean): Int {
        return if (b) 1 else 0
    }

    @TypeConverter
    fun toUUID(s: String) :UUID {
        return UUID.fromString(s)
    }

    @TypeConverter
    fun toString(uuid: UUID) :String {
        return uuid.toString()
    }
}

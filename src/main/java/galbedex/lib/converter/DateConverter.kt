/*
 * Room type converters in inverse pairs: Boolean to Int 0/1, Date to epoch-millisecond Long, and
 * UUID to a lowercase hex string without hyphens. Null passes through the Date pair, but the UUID
 * pair needs non-null values.
 */
package galbedex.lib.converter

import androidx.room.TypeConverter
import java.util.Date
import java.util.Locale
import java.util.UUID

class DateConverter {
    @TypeConverter
    fun toBoolean(integer: Int?): Boolean {
        // Null and any value other than 1 both read as false, so 2 gives false.
        return integer != null && integer == 1
    }

    @TypeConverter
    fun toDate(timestamp: Long?): Date? {
        return if (timestamp == null) null else Date(timestamp)
    }

    @TypeConverter
    fun toString(uuid: UUID): String {
        // A 36-character UUID becomes 32 lowercase hex characters, and toUUID puts the hyphens
        // back.
        return uuid.toString().replace("-", "").lowercase(Locale.ENGLISH)
    }

    @TypeConverter
    fun toTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun toUUID(str: String): UUID {
        return when {
            str.contains("-") -> {
                UUID.fromString(str)
            }
            else -> {
                // 补回被去掉的连字符，还原为标准UUID格式
                with(StringBuilder()) {
                    // Inclusive slices cut groups of 8, 4, 4 and 4 characters plus the rest, so 32
                    // characters become 8-4-4-4-12; a string shorter than 20 characters makes
                    // slice throw.
                    append(str.slice(0..7))
                    append("-")
                    append(str.slice(8..11))
                    append("-")
                    append(str.slice(12..15))
                    append("-")
                    append(str.slice(16..19))
                    append("-")
                    append(str.substring(20))
                    UUID.fromString(this.toString())
                }
            }
        }
    }

    @TypeConverter
    fun toInteger(bool: Boolean): Int {
        return if (bool) 1 else 0
    }
}

package com.ralmefen.restapi.internal.serialization

import com.ralmefen.cloudcommunication.internal.empty
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import java.lang.reflect.Type

/**
 * Serializes DateTime with the same date-time format used for parsing, so dates round-trip with
 * both date and time of day.
 */
class DateTimeSerializer : JsonDeserializer<DateTime>, JsonSerializer<DateTime> {

    companion object {
        fun create() = DateTimeSerializer()

        /**
         * Date and time of day with offset, no milliseconds, e.g. 2024-01-31T14:30:00+01:00.
         */
        private val DATE_TIME_FORMAT = ISODateTimeFormat.dateTimeNoMillis()
    }

    override fun serialize(src: DateTime?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        // A null date is written as String.empty() rather than JSON null.
        return JsonPrimitive(src?.let { DATE_TIME_FORMAT.print(it) } ?: String.empty())
    }

    /**
     * JSON null gives null; other text must match the date-time format, or parseDateTime throws.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): DateTime? {
        return if (json == null || json.isJsonNull) null
        else DATE_TIME_FORMAT.parseDateTime(json.asString)
    }
}

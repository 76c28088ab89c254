package com.ralmefen.core.storage.key_value.type

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

/**
 * Gson type adapters for Joda types. A DateTime is written as an ISO 8601 string and read back
 * with the offset it was written with.
 */
object Converters {

    @JvmStatic
    fun registerDateTime(builder: GsonBuilder): GsonBuilder =
            builder.registerTypeAdapter(DateTime::class.java, DateTimeConverter)

    private object DateTimeConverter : JsonSerializer<DateTime>, JsonDeserializer<DateTime> {

        override fun serialize(src: DateTime, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
                JsonPrimitive(ISODateTimeFormat.dateTime().print(src))

        // An empty string reads as null, like a JSON null.
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): DateTime? =
                json.asString.takeIf { it.isNotEmpty() }
                        ?.let { ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(it) }
    }
}

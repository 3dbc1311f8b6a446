/*
 * Converts java.util.Date to and from JSON strings of the form yyyy-MM-ddTHH:mm:ssZ, for
 * registration with Gson as a type adapter. A single SimpleDateFormat, built in init with the US
 * locale and the UTC zone, is shared by serialize and deserialize.
 */
package pronto.sdk.data

import android.util.Log
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class GsonUtcDateAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {
    var dateFormat: DateFormat? = null

    override fun serialize(src: Date?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return JsonPrimitive(dateFormat?.format(src))
    }

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Date {
        try {
            // A malformed or non-string element is logged and then rethrown as a
            // JsonParseException wrapping the cause.
            return dateFormat!!.parse(json?.asString)!!
        } catch (ex: Exception) {
            Log.e("Error", ex.toString())
            throw JsonParseException(ex)
        }
    }

    init {
        dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        // The 'Z' in the pattern is literal text, so without this zone, times would be read and
        // written in device-local time.
        dateFormat!!.timeZone = TimeZone.getTimeZone("UTC")
    }
}

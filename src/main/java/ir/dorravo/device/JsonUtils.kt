/*
 * Writes string-keyed maps to a Moshi JsonWriter as JSON objects, with writeMapList wrapping a
 * list of them in an array. Also holds small reflection, modulo and null-stripping helpers.
 */
package ir.dorravo.device

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.internal.log.Mlog
import ir.dorravo.utils.common.Time

internal fun getStaticField(className: String, fieldName: String): Any? {
    // Passing null to get reads a static field; reflection exceptions reach the caller.
    return Class.forName(className).getField(fieldName).get(null)
}

internal fun writeMap(moshi: Moshi, writer: JsonWriter, data: Map<String, Any?>) {
    writer.beginObject()
    for ((key, value) in data) {
        if (value == null) {
            continue
        }
        // Null values and unsupported types are skipped before writer.name, so no dangling key is
        // written.
        if (value !is String && value !is Boolean && value !is Number && value !is Long && value !is Double && value !is Time && value !is Map<*, *>) {
            Mlog.error(
                "Utils",
                "Unhandled json type found in serializing",
                "key" to key,
                "type" to value.javaClass.canonicalName
            )
            continue
        }
        if (value is Map<*, *>) {
            writer.name(key)
            // Nested maps recurse into a nested JSON object; their keys are cast to String
            // unchecked.
            writeMap(moshi, writer, value as Map<String, Any?>)
            continue
        }
        writer.name(key)
        // A Time value is written as its millisecond count.
        when (value) {
            is String -> writer.value(value)
            is Boolean -> writer.value(value)
            is Number -> writer.value(value)
            is Long -> writer.value(value)
            is Double -> writer.value(value)
            is Time -> writer.value(value.toMillis())
        }
    }
    writer.endObject()
}

internal fun writeMapList(
    moshi: Moshi,
    writer: JsonWriter,
    data: List<Map<String, Any?>>
) {
    writer.beginArray()
    data.forEach {
        writeMap(moshi, writer, it)
    }
    writer.endArray()
}

internal fun floorMod(x: Long, y: Int): Int {
    // Adding y before the second modulo keeps the result non-negative for positive y: floorMod(-7,
    // 3) gives (-1 + 3) % 3 = 2.
    return ((x % y.toLong() + y) % y.toLong()).toInt()
}

internal fun Map<String, Any?>.removeNullValues(): Map<String, Any> {
    val res = mutableMapOf<String, Any>()
    for ((key, value) in this) {
        if (value is Map<*, *>) {
            // Nested maps are cleaned recursively, and a nested map left empty is still kept.
            res[key] = (value as Map<String, Any?>).removeNullValues()
        } else if (value != null) {
            res[key] = value
        }
    }
    return res
}

/*
 * Reads and writes Identify as a JSON object with six keys. identity and signature are nullable
 * strings; event, id and type are non-null strings; time goes through Time's own adapter. Reading
 * builds Identify from identity alone, then overwrites the inherited SystemEvent fields only for
 * keys that were present, so absent keys keep SystemEvent's values. Writing always emits all six
 * keys in a fixed order.
 */
package ir.dorravo.analytics.messaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import ir.dorravo.utils.common.Time

class IdentifyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Identify>() {
    /**
     * Option indexes 0 to 5 match the when branches in fromJson, so reordering this list changes
     * which branch reads each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identity", "event", "id", "signature", "time",
        "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "identity")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "event")

    private val timeAdapter: JsonAdapter<Time> = moshi.adapter(Time::class.java, emptySet(), "time")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Identify").append(')') }

    override fun fromJson(reader: JsonReader): Identify {
        var identity: String? = null
        var event: String? = null
        var id: String? = null
        var signature: String? = null
        // Presence is tracked separately because signature may be null. A JSON null must still
        // overwrite the default, while a missing key must not.
        var isSignatureSet = false
        var time: Time? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    identity = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    // A JSON null for event, id, time or type throws a JsonDataException naming
                    // the field and reader path, instead of leaving the default.
                    event = stringAdapter.fromJson(reader)?:throw com.squareup.moshi.internal.Util.unexpectedNull("event",
                        "event", reader)
                }
                2 -> {
                    id = stringAdapter.fromJson(reader)?:throw com.squareup.moshi.internal.Util.unexpectedNull("id",
                        "id", reader)
                }
                3 -> {
                    signature = nullableStringAdapter.fromJson(reader)
                    isSignatureSet = true
                }
                4 -> {
                    time = timeAdapter.fromJson(reader)?:throw com.squareup.moshi.internal.Util.unexpectedNull("time",
                        "time", reader)
                }
                5 -> {
                    type = stringAdapter.fromJson(reader)?:throw com.squareup.moshi.internal.Util.unexpectedNull("type",
                        "type", reader)
                }
            }
        }
        reader.endObject()
        // Fields absent from the JSON keep the values set by SystemEvent
        return Identify(identity).apply {
            // Example: the input {"identity":"a","signature":null} keeps SystemEvent's event, id,
            // time and type, sets identity to "a" and sets signature to null.
            this.event = event ?: this.event
            this.id = id ?: this.id
            this.signature = if (isSignatureSet) signature else this.signature
            this.time = time ?: this.time
            this.type = type ?: this.type
        }
    }

    override fun toJson(writer: JsonWriter, value: Identify?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identity")
        nullableStringAdapter.toJson(writer, value.identity)
        writer.name("event")
        stringAdapter.toJson(writer, value.event)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("signature")
        nullableStringAdapter.toJson(writer, value.signature)
        writer.name("time")
        timeAdapter.toJson(writer, value.time)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}

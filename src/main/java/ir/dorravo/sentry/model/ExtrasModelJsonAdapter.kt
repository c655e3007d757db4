/*
 * Reads and writes ExtrasModel as a JSON object keyed "events count" and "uses Proguard", passing
 * each value to the nullable Int and Boolean adapters that Moshi supplies. fromJson matches each
 * name against the prebuilt options, records which keys appeared and skips any others. toJson
 * always names both keys and hands each value, null included, to its delegate adapter.
 */
package ir.dorravo.sentry.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ExtrasModelJsonAdapter(moshi: Moshi) : JsonAdapter<ExtrasModel>() {
    /**
     * The option indices 0 and 1 are the branch numbers in fromJson's when, so their order must
     * match those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("events count", "uses Proguard")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "eventsCount")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "usesProguard")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ExtrasModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ExtrasModel {
        reader.beginObject()
        var eventsCount: Int? = null
        var usesProguard: Boolean? = null
        var eventsCountSet = false
        var usesProguardSet = false
        while (reader.hasNext()) {
            // selectName returns -1 for an unlisted name, and skipName then skipValue discards it.
            // {"events count":3,"foo":1} therefore yields eventsCount 3, and a repeated key keeps
            // its last value.
            when (reader.selectName(options)) {
                0 -> {
                    eventsCount = nullableIntAdapter.fromJson(reader)
                    eventsCountSet = true
                }
                1 -> {
                    usesProguard = nullableBooleanAdapter.fromJson(reader)
                    usesProguardSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = ExtrasModel()
        // The flags separate a key sent as JSON null from an absent key, which keeps the
        // constructor default; both defaults here are null, so the two cases give the same result.
        return result.copy(
            if (eventsCountSet) eventsCount else result.eventsCount,
            if (usesProguardSet) usesProguard else result.usesProguard
        )
    }

    override fun toJson(writer: JsonWriter, value: ExtrasModel?) {
        // A null model is rejected; callers that need to write null must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in " +
                        ".nullSafe() to write nullable " +
                        "values."
            )
        }
        writer.beginObject()
        writer.name("events count")
        nullableIntAdapter.toJson(writer, value.eventsCount)
        writer.name("uses Proguard")
        nullableBooleanAdapter.toJson(writer, value.usesProguard)
        writer.endObject()
    }
}

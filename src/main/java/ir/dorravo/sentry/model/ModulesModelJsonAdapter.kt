/*
 * Converts ModulesModel to and from a JSON object with the single key "Metrix", passing the value
 * to a nullable String adapter that Moshi supplies. fromJson reads only that key and skips all
 * others, and it tracks whether the key appeared so that an absent key keeps the constructor
 * default. toJson always names the key and rejects a null model.
 */
package ir.dorravo.sentry.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ModulesModelJsonAdapter(moshi: Moshi) : JsonAdapter<ModulesModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Metrix")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "metrixVersion")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ModulesModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ModulesModel {
        reader.beginObject()
        var metrixVersion: String? = null
        var metrixVersionSet = false
        while (reader.hasNext()) {
            // Index 0 is "Metrix" from options; -1 marks any other name, and both its name and
            // value are skipped. {"Metrix":"1.2","x":0} therefore gives metrixVersion "1.2".
            when (reader.selectName(options)) {
                0 -> {
                    metrixVersion = nullableStringAdapter.fromJson(reader)
                    metrixVersionSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = ModulesModel()
        // An explicit null and a missing key both end as null here, because the default is also
        // null.
        return result.copy(
            if (metrixVersionSet) metrixVersion else result.metrixVersion
        )
    }

    override fun toJson(writer: JsonWriter, value: ModulesModel?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in " +
                        ".nullSafe() to write nullable " +
                        "values."
            )
        }
        writer.beginObject()
        writer.name("Metrix")
        nullableStringAdapter.toJson(writer, value.metrixVersion)
        writer.endObject()
    }
}

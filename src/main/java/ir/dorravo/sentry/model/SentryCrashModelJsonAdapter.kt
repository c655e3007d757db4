/*
 * Converts SentryCrashModel to and from JSON by passing each field to an adapter that Moshi
 * supplies: one String adapter shared by message and release, one adapter per nested model, and a
 * List<ExceptionModel> adapter built from a parameterized type. fromJson walks the object once,
 * dispatches on the index that selectName returns against options, and pairs each value with a
 * flag so that copy can tell an absent key from an explicit null. toJson names all seven keys in a
 * fixed order. Every delegate is resolved in the constructor, so Moshi must be able to build
 * adapters for ContextModel, TagsModel and ExceptionModel when this adapter is created.
 */
package ir.dorravo.sentry.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class SentryCrashModelJsonAdapter(moshi: Moshi) : JsonAdapter<SentryCrashModel>() {
    /**
     * Positions 0 to 6 in this list are the branch numbers in fromJson; reordering entries without
     * changing the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "message", "release", "modules", "contexts", "tags", "extra", "sentry.interfaces.Exception"
    )

    /**
     * Both message and release use this adapter because they share the type String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    private val nullableModulesModelAdapter: JsonAdapter<ModulesModel?> =
        moshi.adapter(ModulesModel::class.java, emptySet(), "modules")

    private val nullableContextModelAdapter: JsonAdapter<ContextModel?> =
        moshi.adapter(ContextModel::class.java, emptySet(), "contexts")

    private val nullableTagsModelAdapter: JsonAdapter<TagsModel?> = moshi.adapter(TagsModel::class.java, emptySet(), "tags")

    private val nullableExtrasModelAdapter: JsonAdapter<ExtrasModel?> =
        moshi.adapter(ExtrasModel::class.java, emptySet(), "extra")

    /**
     * The parameterized List type lets Moshi build a list adapter that reads each element with the
     * ExceptionModel adapter.
     */
    private val nullableListOfExceptionModelAdapter: JsonAdapter<List<ExceptionModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ExceptionModel::class.java), emptySet(), "exception")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SentryCrashModel").append(')')
    }

    override fun fromJson(reader: JsonReader): SentryCrashModel {
        reader.beginObject()
        var message: String? = null
        var release: String? = null
        var modules: ModulesModel? = null
        var contexts: ContextModel? = null
        var tags: TagsModel? = null
        var extra: ExtrasModel? = null
        var exception: List<ExceptionModel>? = null
        var messageSet = false
        var releaseSet = false
        var modulesSet = false
        var contextsSet = false
        var tagsSet = false
        var extraSet = false
        var exceptionSet = false
        // {"message":"boom","level":"x","extra":null} yields message "boom" and an explicit null
        // for extra, skips level, and leaves the other fields at their defaults. A repeated key
        // overwrites its earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    messageSet = true
                }
                1 -> {
                    release = nullableStringAdapter.fromJson(reader)
                    releaseSet = true
                }
                2 -> {
                    modules = nullableModulesModelAdapter.fromJson(reader)
                    modulesSet = true
                }
                3 -> {
                    contexts = nullableContextModelAdapter.fromJson(reader)
                    contextsSet = true
                }
                4 -> {
                    tags = nullableTagsModelAdapter.fromJson(reader)
                    tagsSet = true
                }
                5 -> {
                    extra = nullableExtrasModelAdapter.fromJson(reader)
                    extraSet = true
                }
                6 -> {
                    exception = nullableListOfExceptionModelAdapter.fromJson(reader)
                    exceptionSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = SentryCrashModel()
        // The copy arguments are positional, so they must follow the constructor order: message,
        // release, modules, contexts, tags, extra, exception.
        return result.copy(
            if (messageSet) message else result.message,
            if (releaseSet) release else result.release,
            if (modulesSet) modules else result.modules,
            if (contextsSet) contexts else result.contexts,
            if (tagsSet) tags else result.tags,
            if (extraSet) extra else result.extra,
            if (exceptionSet) exception else result.exception
        )
    }

    override fun toJson(writer: JsonWriter, value: SentryCrashModel?) {
        // A null report is rejected; callers that need to write null must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in " +
                        ".nullSafe() to write nullable " +
                        "values."
            )
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("release")
        nullableStringAdapter.toJson(writer, value.release)
        writer.name("modules")
        nullableModulesModelAdapter.toJson(writer, value.modules)
        writer.name("contexts")
        nullableContextModelAdapter.toJson(writer, value.contexts)
        writer.name("tags")
        nullableTagsModelAdapter.toJson(writer, value.tags)
        writer.name("extra")
        nullableExtrasModelAdapter.toJson(writer, value.extra)
        // The dotted key is written as one literal name, not as a nested path.
        writer.name("sentry.interfaces.Exception")
        nullableListOfExceptionModelAdapter.toJson(writer, value.exception)
        writer.endObject()
    }
}

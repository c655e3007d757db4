/*
 * Lets Gson read and write a base type as whichever registered subtype the JSON names.
 * registerSubtype fills two maps that pair each subtype with a unique label. create copies them
 * into delegate adapters when Gson first asks for the base type, so later registrations are not
 * seen by that adapter. Reading parses the value into a tree and decodes it with the adapter its
 * label picks. Writing looks up the label by the value's class and puts it first in the object.
 */
package digital.neobank.core.util

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads and writes a base type as one of its registered subtypes, chosen by the label in the JSON
 * field typeFieldName. A label that no subtype has is read as defaultSubtype when one is given,
 * else it fails.
 */
class RuntimeTypeAdapterFactory<T> private constructor(
    private val baseType: Class<T>,
    private val typeFieldName: String,
    private val defaultSubtype: Class<out T>?,
) : TypeAdapterFactory {
    private val labelToSubtype = LinkedHashMap<String, Class<out T>>()
    private val subtypeToLabel = LinkedHashMap<Class<*>, String>()

    fun registerSubtype(type: Class<out T>, label: String): RuntimeTypeAdapterFactory<T> {
        // A repeated type or label fails here, so each map stays the exact inverse of the other.
        require(type !in subtypeToLabel && label !in labelToSubtype) { "types and labels must be unique" }
        labelToSubtype[label] = type
        subtypeToLabel[type] = label
        return this
    }

    override fun <R : Any?> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        // Null tells Gson to ask the next factory; only the exact base class is handled here, not
        // its subtypes.
        if (type.rawType != baseType) return null
        val byLabel = labelToSubtype.mapValues { gson.getDelegateAdapter(this, TypeToken.get(it.value)) }
        val fallback = defaultSubtype?.let { gson.getDelegateAdapter(this, TypeToken.get(it)) }

        return object : TypeAdapter<R>() {
            override fun read(reader: JsonReader): R? {
                val element = JsonParser.parseReader(reader)
                // The element must be a JSON object; a missing, null or non-primitive field gives
                // a null label, which matches no key and falls back.
                val label = element.asJsonObject.get(typeFieldName)?.takeIf { it.isJsonPrimitive }?.asString
                val adapter = byLabel[label] ?: fallback
                    ?: throw JsonParseException("cannot read $baseType subtype named $label")
                @Suppress("UNCHECKED_CAST")
                return adapter.fromJsonTree(element) as R
            }

            override fun write(out: JsonWriter, value: R?) {
                // The lookup uses the exact runtime class, so a subclass of a registered subtype
                // is not found.
                val subtype = value!!::class.java
                val label = subtypeToLabel[subtype]
                    ?: throw JsonParseException("cannot write ${subtype.name}: not registered")
                @Suppress("UNCHECKED_CAST")
                val tree = (byLabel.getValue(label) as TypeAdapter<Any>).toJsonTree(value).asJsonObject
                val labelled = JsonObject()
                labelled.addProperty(typeFieldName, label)
                // Any field already named typeFieldName is dropped so the label is not repeated:
                // with label "card", {"kind":"x","a":1} is written as {"kind":"card","a":1}.
                tree.entrySet().filter { it.key != typeFieldName }.forEach { labelled.add(it.key, it.value) }
                gson.toJson(labelled, out)
            }
        }.nullSafe()
    }

    companion object {
        fun <T> of(baseType: Class<T>, typeFieldName: String): RuntimeTypeAdapterFactory<T> =
            RuntimeTypeAdapterFactory(baseType, typeFieldName, null)

        fun <T> ofWithDefault(
            baseType: Class<T>,
            typeFieldName: String,
            defaultSubtype: Class<out T>,
        ): RuntimeTypeAdapterFactory<T> = RuntimeTypeAdapterFactory(baseType, typeFieldName, defaultSubtype)
    }
}

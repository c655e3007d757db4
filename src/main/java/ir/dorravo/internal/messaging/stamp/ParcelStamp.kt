package ir.dorravo.internal.messaging.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Stamps attached to a parcel; sealed, so every concrete stamp extends ListStamp or MapStamp.
 */
sealed class ParcelStamp {
    /**
     * Name of this stamp wrapper
     */
    abstract val name: String

    /**
     * Writes this stamp's data as JSON using the given Moshi instance.
     */
    abstract fun toJson(moshi: Moshi, writer: JsonWriter)
}

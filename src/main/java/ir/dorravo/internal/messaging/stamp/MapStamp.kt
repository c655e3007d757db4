package ir.dorravo.internal.messaging.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.device.writeMap

/**
 * Abstract wrapper for stamps that have their stamp data collected and serialized in a map format
 */
internal sealed class MapStamp : ParcelStamp() {
    /**
     * Collects the data to be serialized.
     */
    abstract fun collectStampData(): Map<String, Any?>

    /**
     * For stamps that only need to collect their data once.
     */
    abstract class OneTime : MapStamp() {
        /**
         * Parcel data is only collected once.
         */
        private val parcelData: Map<String, Any?> by lazy { collectStampData() }

        // Reading this also triggers the one-time collection, so data is frozen on first access
        // here or in toJson.
        val stampData: Map<String, Any?> get() = parcelData

        // Writes the cached map, so repeated serializations match stampData exactly.
        final override fun toJson(moshi: Moshi, writer: JsonWriter) {
            writeMap(moshi, writer, parcelData)
        }
    }

    /**
     * Collects stamp data every time it is called.
     */
    abstract class Dynamic : MapStamp() {
        /**
         * Calls collectStampData on each write; nothing is cached between calls.
         */
        final override fun toJson(moshi: Moshi, writer: JsonWriter) {
            writeMap(
                moshi,
                writer,
                collectStampData()
            )
        }
    }
}

package ir.dorravo.internal.messaging.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.device.writeMapList

/**
 * Stamp whose data is a list of maps, written as a JSON array of objects.
 */
internal sealed class ListStamp : ParcelStamp() {
    /**
     * Collects the data to be serialized.
     */
    abstract fun collectStampData(): List<Map<String, Any?>>

    /**
     * For stamps that only need to collect data once.
     */
    abstract class OneTime : ListStamp() {
        /**
         * Parcel data is only collected once.
         */
        private val parcelData: List<Map<String, Any?>> by lazy { collectStampData() }

        // The first call collects the data; later calls write the same cached list even if the
        // source has changed.
        final override fun toJson(moshi: Moshi, writer: JsonWriter) {
            writeMapList(moshi, writer, parcelData)
        }
    }

    /**
     * Collects stamp data every time it is called.
     */
    abstract class Dynamic : ListStamp() {
        /**
         * Data is collected again on every write, so two serializations can produce different
         * output.
         */
        final override fun toJson(moshi: Moshi, writer: JsonWriter) {
            writeMapList(
                moshi,
                writer,
                collectStampData()
            )
        }
    }
}

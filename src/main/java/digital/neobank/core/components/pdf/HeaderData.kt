/*
 * Parcelable wrapper for a string map. writeToParcel writes the entry count followed by each key
 * and value, so the map {"a": "1"} becomes 1, "a", "1". createFromParcel reads them back in that
 * same order.
 */
package digital.neobank.core.components.pdf

import android.os.Parcel
import android.os.Parcelable

data class HeaderData(
    val headers: Map<String, String> = emptyMap(),
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(headers.size)
        for ((key, value) in headers) {
            dest.writeString(key)
            dest.writeString(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR = HeaderDataCreator()
    }

    class HeaderDataCreator : Parcelable.Creator<HeaderData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): HeaderData {
            val headersSize = parcel.readInt()
            val headersMap =
                LinkedHashMap<String?, String?>(headersSize).apply {
                    repeat(headersSize) {
                        put(parcel.readString(), parcel.readString())
                    }
                }
            return HeaderData(headersMap as Map<String, String>)
        }

        override fun newArray(size: Int): Array<HeaderData?> {
            return arrayOfNulls(size)
        }
    }
}

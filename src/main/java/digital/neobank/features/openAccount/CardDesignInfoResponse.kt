/*
 * Holds a card design's description, Persian title and title as a Parcelable; writeToParcel and
 * CREATOR handle the three strings in one fixed order.
 */
package digital.neobank.features.openAccount

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CardDesignInfoResponse(
    val description: String?,
    val persianTitle: String?,
    val title: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(persianTitle)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CardDesignInfoResponse> {
            override fun createFromParcel(parcel: Parcel): CardDesignInfoResponse {
                // Reads are positional, so they must follow the write order description,
                // persianTitle, title. Swapping either side silently mixes the fields up, while
                // nulls round-trip as null.
                return CardDesignInfoResponse(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CardDesignInfoResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}

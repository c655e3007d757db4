/*
 * Holds a product assessment result as a message, a status and an optional product id, and packs
 * it into a Parcel. The writer and the creator must agree on the field order: message, status
 * name, a presence flag, then the id.
 */
package digital.neobank.features.advanceMoney

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AssessmentOnProductResponseDto(
    val message: String?,
    var statusType: StatusType,
    var productId: Long?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        // The status is stored by its constant name and restored with valueOf. An unknown name
        // throws IllegalArgumentException when the object is read back.
        parcel.writeString(statusType.name)
        val productId = this.productId
        // A Long cannot be written as null, so a flag goes first. For example, 42 is written as 1
        // followed by 42, while null is written as 0 alone. The reader checks this flag before
        // calling readLong.
        if (productId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(productId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AssessmentOnProductResponseDto> {
        override fun createFromParcel(parcel: Parcel): AssessmentOnProductResponseDto {
            return AssessmentOnProductResponseDto(
                parcel.readString(), StatusType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<AssessmentOnProductResponseDto?> {
            return arrayOfNulls(size)
        }

        /**
         * Builds a placeholder in the WAIT_FOR_ASSESSMENT state with an empty message and
         * productId 0L. Because the id is not null, it is parcelled with flag 1.
         */
        fun createWaitingForAssessment(): AssessmentOnProductResponseDto {
            return AssessmentOnProductResponseDto("", StatusType.WAIT_FOR_ASSESSMENT, 0L)
        }
    }
}

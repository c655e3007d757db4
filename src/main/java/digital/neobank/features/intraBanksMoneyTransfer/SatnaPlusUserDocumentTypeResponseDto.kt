/*
 * Carries one document type as a required title and type code and makes it Parcelable by hand.
 * writeToParcel writes the title and then the type, and the creator reads them back in that same
 * order.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SatnaPlusUserDocumentTypeResponseDto(
    val documentTitle: String,
    val documentType: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(documentTitle)
        dest.writeString(documentType)
    }

    class DocumentTypeParcelCreator : Parcelable.Creator<SatnaPlusUserDocumentTypeResponseDto> {
        /**
         * Both reads must stay in the order that writeToParcel writes, or the title and type would
         * swap.
         */
        override fun createFromParcel(parcel: Parcel): SatnaPlusUserDocumentTypeResponseDto {
            return SatnaPlusUserDocumentTypeResponseDto(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SatnaPlusUserDocumentTypeResponseDto?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SatnaPlusUserDocumentTypeResponseDto> = DocumentTypeParcelCreator()
    }
}

/*
 * Carries a phone-number check result and makes it Parcelable by hand: writeToParcel writes the
 * fields in a fixed order and ParcelCreator reads them back in that same order. Each nullable type
 * field is preceded by an int flag, 0 for null and 1 for present, which tells the reader whether
 * to call that type's CREATOR.
 */
package digital.neobank.features.chargePackage

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import digital.neobank.features.internetPackage.OperatorType
import digital.neobank.features.internetPackage.SimCardType

@Keep
data class PhoneNumberValidationDto(
    val setOrExpired: Boolean,
    val operatorType: OperatorType?,
    val simCardType: SimCardType?,
    val number: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneNumberValidationDto> = ParcelCreator()
        /**
         * Returns an instance with the flag false, both types null and an empty number.
         */
        fun empty(): PhoneNumberValidationDto {
            return PhoneNumberValidationDto(false, null, null, "")
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (setOrExpired) 1 else 0)
        if (operatorType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            operatorType.writeToParcel(dest, flags)
        }
        if (simCardType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            simCardType.writeToParcel(dest, flags)
        }
        // Written last and read back last with readString()!!, which throws if the read yields
        // null.
        dest.writeString(number)
    }

    class ParcelCreator : Parcelable.Creator<PhoneNumberValidationDto> {
        override fun createFromParcel(parcel: Parcel): PhoneNumberValidationDto {
            return PhoneNumberValidationDto(
                parcel.readInt() != 0,
                if ((parcel.readInt() == 0)) {
                    null
                } else {
                    OperatorType.CREATOR.createFromParcel(parcel)
                },
                if ((parcel.readInt() != 0)) {
                    SimCardType.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<PhoneNumberValidationDto?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries a withdrawal result as ten nullable strings and makes it Parcelable by hand.
 * `writeToParcel` and `CREATOR.createFromParcel` must stay in step, because the parcel holds only
 * values in sequence with no field names.
 */
package digital.neobank.core.util

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class WithDrawResponstDto(
    val id: String?,
    val amount: String?,
    val accountId: String?,
    val neobankReference: String?,
    val description: String?,
    val paymentReference: String?,
    val sheba: String?,
    val date: String?,
    val name: String?,
    val bank: String?,
) : Parcelable {

    /**
     * Writes the fields in constructor order. Adding, removing or reordering a field here requires
     * the same change in createFromParcel, or values land in the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(amount)
        dest.writeString(accountId)
        dest.writeString(neobankReference)
        dest.writeString(description)
        dest.writeString(paymentReference)
        dest.writeString(sheba)
        dest.writeString(date)
        dest.writeString(name)
        dest.writeString(bank)
    }

    /**
     * Zero marks that no file descriptors are included in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WithDrawResponstDto> {
        /**
         * Reads positionally, so each readString must match the write sequence exactly: id first,
         * bank tenth.
         */
        override fun createFromParcel(parcel: Parcel): WithDrawResponstDto {
            return WithDrawResponstDto(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Used by the parcel framework to allocate typed arrays for lists of this object.
         */
        override fun newArray(size: Int): Array<WithDrawResponstDto?> {
            return arrayOfNulls(size)
        }
    }
}

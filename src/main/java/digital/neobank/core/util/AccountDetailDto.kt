/*
 * Describes one account and moves it through an Android Parcel: writeToParcel writes five values,
 * and the CREATOR companion must read them back in the same order.
 */
package digital.neobank.core.util

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AccountDetailDto(
    val accountId: String?,
    val accountNumber: String?,
    val accountType: String?,
    val assignPhoneNumberStatus: AssignSignatureStatus,
    var enabled : Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeString(accountNumber)
        parcel.writeString(accountType)
        // The enum is written as its name, so createFromParcel rebuilds it with valueOf; a name
        // that matches no constant makes valueOf throw.
        parcel.writeString(assignPhoneNumberStatus.name)
        // Stored as an int: true writes 1 and false writes 0, and reading treats any non-zero
        // value as true.
        parcel.writeInt(if (enabled) 1 else 0)
    }

    override fun toString(): String {
        return "AccountDetailDto(accountId=$accountId, accountNumber=$accountNumber, accountType=$accountType, assignPhoneNumberStatus=$assignPhoneNumberStatus, enabled=$enabled)"
    }

    companion object CREATOR : Parcelable.Creator<AccountDetailDto> {
        override fun createFromParcel(parcel: Parcel): AccountDetailDto {
            return AccountDetailDto(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                AssignSignatureStatus.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AccountDetailDto?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries an account type's id, title, policy, allowable flag and optional wage, and writes them
 * into an Android Parcel by hand so the object can be passed between components. The reader in
 * CREATOR must read the fields in exactly the order writeToParcel writes them.
 */
package digital.neobank.core.util

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AccountTypeDto(
    var id: String,
    var title: String,
    var policy: String,
    var allowable: Boolean = false,
    var wage: Double?
) : Parcelable {
    companion object {

        fun createDefault(): AccountTypeDto =
            AccountTypeDto(
                id = "",
                title = "",
                policy = "",
                allowable = false,
                wage = 0.0
            )

        @JvmField
        val CREATOR: Parcelable.Creator<AccountTypeDto> =
            object : Parcelable.Creator<AccountTypeDto> {
                override fun createFromParcel(
                    parcel: Parcel
                ): AccountTypeDto = parcel.run {
                    AccountTypeDto(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        (0 != parcel.readInt()),
                        if (0 == parcel.readInt()) null else parcel.readDouble()
                    )
                }

                override fun newArray(size: Int): Array<AccountTypeDto?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(id)
        writeString(title)
        writeString(policy)
        writeInt(if (allowable) 1 else 0)
        // A 0/1 marker goes before the value so a null wage comes back as null rather than 0.0,
        // e.g. wage 12.5 writes 1 and then 12.5.
        if (wage == null)
            writeInt(0)
        else {
            writeInt(1)
            writeDouble(wage!!)
        }

        Unit
    }
}

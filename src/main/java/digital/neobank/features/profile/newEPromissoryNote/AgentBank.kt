/*
 * Holds a bank's descriptive fields as nullable strings that default to null, and implements
 * Parcelable by hand so an instance can be passed through an Android Parcel. writeToParcel writes
 * the nine fields in declaration order, and CREATOR reads them back by position in that same
 * order, so both lists must change together or values land in the wrong fields.
 */
package digital.neobank.features.profile.newEPromissoryNote

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Stops code shrinking from removing or renaming the class and its members, so the field names
 * stay as declared.
 */
@Keep
data class AgentBank(
    val address: String?=null,
    val clientType: String?=null,
    val englishBankName: String?=null,
    val id: String?=null,
    val logoUrl: String?=null,
    val nationalId: String?=null,
    val persianBankName: String?=null,
    val phoneNumber: String?=null,
    val postcode: String?=null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(clientType)
        parcel.writeString(englishBankName)
        parcel.writeString(id)
        parcel.writeString(logoUrl)
        parcel.writeString(nationalId)
        parcel.writeString(persianBankName)
        parcel.writeString(phoneNumber)
        parcel.writeString(postcode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AgentBank> {
        override fun createFromParcel(parcel: Parcel): AgentBank {
            // The arguments map to constructor parameters by position, and readString returns null
            // for a null that was written, so empty fields come back as null.
            return AgentBank(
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

        override fun newArray(size: Int): Array<AgentBank?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds a request for an action on an EPN and makes it Parcelable by hand, so it can be passed
 * between Android components. writeToParcel and CREATOR must handle the fields in the same order:
 * the action type with its flag, then three strings, then the amount with its flag.
 */
package digital.neobank.features.profile.newEPromissoryNote

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator
import digital.neobank.features.profile.ePromissoryNote.EpnActionType

@Keep
data class CreateEpnActionRequest(
    var epnActionType: EpnActionType? = null,
    var epnId: String? = null,
    var issuerIdentityNumber: String? = null,
    var treasuryId: String? = null,
    var settlementAmount: Double? = null
) : Parcelable {

    // Nullable non-string values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val epnActionType = this.epnActionType
        if (epnActionType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // EpnActionType writes itself, and the reader rebuilds it through parcelableCreator,
            // so the two must stay compatible.
            epnActionType.writeToParcel(parcel, flags)
        }
        parcel.writeString(epnId)
        parcel.writeString(issuerIdentityNumber)
        parcel.writeString(treasuryId)
        val settlementAmount = this.settlementAmount
        if (settlementAmount == null) {
            parcel.writeInt(0)
            // Returning early is safe only because the amount is the last field written.
            return
        }
        parcel.writeInt(1)
        parcel.writeDouble(settlementAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateEpnActionRequest> {
        override fun createFromParcel(parcel: Parcel): CreateEpnActionRequest {
            // Reads the fields back in the order they were written. For example, a request with
            // only epnId set is written as 0, "id", null, null, 0 and reads back with the action
            // type and amount null.
            return CreateEpnActionRequest(
                if (parcel.readInt() == 0) null else parcelableCreator<EpnActionType>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null
            )
        }

        /**
         * Android uses this to build typed arrays of the parcelable.
         */
        override fun newArray(size: Int): Array<CreateEpnActionRequest?> {
            return arrayOfNulls(size)
        }
    }
}

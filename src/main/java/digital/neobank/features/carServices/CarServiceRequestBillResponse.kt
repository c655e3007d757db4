/*
 * Carries one car service bill from the server along with two mutable UI flags, and lets it pass
 * through a Parcel. Each nullable non-string field is written as a presence int, and then its
 * value only when that int is 1. The parcel constructor reads the fields back in exactly that
 * order. Strings go straight through writeString, and the two UI flags are always written at the
 * end. The arrow property picks the expand or collapse icon from isOpenedArrow.
 */
package digital.neobank.features.carServices

import digital.neobank.R

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep


@Keep
data class CarServiceRequestBillResponse(
    val allowedToPay: Boolean? = null,
    val amount: Long? = null,
    val details: List<CarServiceRequestBillItemDtoDetail>? = null,
    val id: String? = null,
    val issueDate: String? = null,
    val issueDateTitle: String? = null,
    val markedForPayment: Boolean? = null,
    val notAllowedToPayReason: String? = null,
    val showDetails: Boolean? = null,
    val paymentFailureDescription: String? = null,
    val showIssueDate: Boolean? = null,
    val statusType: CarServiceBillStatusType? = null,
    val title: String? = null,
    val paymentDate: String? = null,

    var isOpenedArrow: Boolean = false,
    var isChecked: Boolean = true
) : Parcelable {
    /**
     * The reads must match writeToParcel field by field; a presence int of 0 yields null and skips
     * the value read, so any mismatch shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readInt().takeIf { it != 0 }?.let {
            // Details are stored as a count followed by each item
            val size = parcel.readInt()
            // Size comes from the count written after the presence flag, e.g. 3 details are stored
            // as 1, 3, then three title and description pairs.
            val temp = ArrayList<CarServiceRequestBillItemDtoDetail>(size)
            repeat(size) {
                temp.add(CarServiceRequestBillItemDtoDetail.CREATOR.createFromParcel(parcel))
            }
            temp
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let {
            // The status is restored by its enum name; valueOf throws if the stored name matches
            // no constant.
            CarServiceBillStatusType.valueOf(parcel.readString()!!)
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    /**
     * This is computed on each access from isOpenedArrow and is not stored in the parcel.
     */
    val arrow: Int
        get():Int {
            return if (isOpenedArrow) {
                R.drawable.ic_arrow_opened
            } else {
                R.drawable.ic_arrow_closed
            }
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Encoding example: null writes just 0, true writes 1 then 1, and false writes 1 then 0.
        allowedToPay?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?:parcel.writeInt(0)
        amount?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        // Each detail writes itself inline after the count, so there is no separate parcelable
        // header.
        details?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (detail in it) {
                detail.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        // writeString accepts null, so strings need no presence flag.
        parcel.writeString(id)
        parcel.writeString(issueDate)
        parcel.writeString(issueDateTitle)
        markedForPayment?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(notAllowedToPayReason)
        showDetails?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(paymentFailureDescription)
        showIssueDate?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        // The name is stored instead of the ordinal, so reordering the enum constants does not
        // change how a stored status is decoded.
        statusType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        parcel.writeString(title)
        parcel.writeString(paymentDate)
        // These two flags are written last to match the constructor's final two reads.
        parcel.writeInt(if (isOpenedArrow) 1 else 0)
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CarServiceRequestBillResponse> {
        override fun createFromParcel(parcel: Parcel): CarServiceRequestBillResponse {
            return CarServiceRequestBillResponse(parcel)
        }

        override fun newArray(size: Int): Array<CarServiceRequestBillResponse?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries the status of a card renewal request and lets it be passed between Android components as
 * a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order. Each nullable enum, Boolean or nested object gets an int flag first: 0 means null and 1
 * means a value follows. Strings and the string list are written directly. createEmpty builds an
 * instance with every field null.
 */
package digital.neobank.features.myCards

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import digital.neobank.core.util.CardStatusTag
import digital.neobank.core.util.RenewCardStatus

@Keep
data class RenewCardStatusResultDto(
    val cardDesignInfo: CardDesignInfoDto?,
    var isNewRenewCardAllowed: Boolean?,
    val deliveryToPostDate: String? = null,
    val statusType: RenewCardStatus?,
    val userId: String?,
    val id: String?,
    val createDate: String?,
    val reviewComments: List<String>?,
    val cardId: String?,
    val paymentMethod: PaymentMethod?,
    val lastCardId: String?,
    var deliveryTrackingUrl: String?,
    val isFirstActivation: Boolean? = null,
    val isResendRequested: Boolean? = null,
    val cardStatusTag: CardStatusTag? = null,
    val cardNumber : String?
) : Parcelable {

    /**
     * Fields go out in constructor order. Any reorder or added field must be mirrored in
     * createFromParcel, or every later read shifts onto the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (cardDesignInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested DTO writes its fields inline right after the flag, so the reader calls
            // CardDesignInfoDto.CREATOR directly rather than readParcelable.
            cardDesignInfo.writeToParcel(parcel, flags)
        }

        // Local copy, since a var property cannot be smart-cast
        val newRenewCardAllowed = isNewRenewCardAllowed
        if (newRenewCardAllowed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean uses two ints. For example, false writes 1 then 0, while null writes a
            // single 0.
            parcel.writeInt(if (newRenewCardAllowed) 1 else 0)
        }

        parcel.writeString(deliveryToPostDate)
        if (statusType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Enums travel by name and are restored with valueOf, so the name must exist in the
            // reader's enum or reading throws.
            parcel.writeString(statusType.name)
        }
        parcel.writeString(userId)
        parcel.writeString(id)
        parcel.writeString(createDate)
        // writeStringList also handles a null list, and createStringArrayList returns null for it.
        parcel.writeStringList(reviewComments)
        parcel.writeString(cardId)
        if (paymentMethod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(paymentMethod.name)
        }
        parcel.writeString(lastCardId)
        parcel.writeString(deliveryTrackingUrl)
        if (isFirstActivation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFirstActivation) 1 else 0)
        }

        if (isResendRequested == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isResendRequested) 1 else 0)
        }

        if (cardStatusTag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(cardStatusTag.name)
        }

        parcel.writeString(cardNumber)
    }

    companion object {
        /**
         * All sixteen constructor parameters are nullable, so these positional nulls match them
         * one to one.
         */
        fun createEmpty(): RenewCardStatusResultDto {
            return RenewCardStatusResultDto(
                null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<RenewCardStatusResultDto> {
            // Each flag is read before its value. The !! after a flag of 1 relies on the writer
            // having written a non-null name there.
            override fun createFromParcel(parcel: Parcel): RenewCardStatusResultDto {
                return RenewCardStatusResultDto(
                    if (parcel.readInt() == 0) null else CardDesignInfoDto.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else RenewCardStatus.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else PaymentMethod.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else CardStatusTag.valueOf(parcel.readString()!!),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<RenewCardStatusResultDto?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}

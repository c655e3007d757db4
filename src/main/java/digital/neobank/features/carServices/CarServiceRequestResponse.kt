/*
 * Carries the state of a car-service request, such as service and item identifiers, inquiry and
 * payment outcomes, OTP details, status, unpaid total and the linked vehicle, and lets it travel
 * through an Android Parcel. writeToParcel flattens the fields in declaration order. The private
 * Parcel constructor, reached only through the CREATOR companion, reads them back in that same
 * order, so any added, removed or reordered field must change both sides together. Nested
 * lastPayment, statusDetails and userVehicle objects are written inline by their own writeToParcel
 * and rebuilt by their types' creators, all sharing one Parcel read position.
 */
package digital.neobank.features.carServices

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CarServiceRequestResponse(
    val allowedToPayTotalBills: Boolean? = null,
    val carServiceDescription: String? = null,
    val carServiceId: String? = null,
    val carServiceItemDescription: String? = null,
    val carServiceItemId: String? = null,
    val carServiceItemTitle: String? = null,
    val carServiceTitle: String? = null,
    val createDate: String? = null,
    val expiredInquiryWarningMessage: String? = null,
    val expiredInquiryWarningTitle: String? = null,
    val hasBillDetails: Boolean? = null,
    val id: String? = null,
    val inquiryDate: String? = null,
    val inquiryFailureDescription: String? = null,
    val inquiryPaymentNeeded: Boolean? = null,
    val inquiryServiceTitle: String? = null,
    val isInquirySuccessful: Boolean? = null,
    val lastPayment: CarServiceRequestResponseLastPayment? = null,
    val otpExpirationInSeconds: Long? = null,
    val otpSecurePhoneNumber: String? = null,
    val ownerVerificationNeeded: Boolean? = null,
    val paymentDate: String? = null,
    val showEditOwnerDetailsButton: Boolean? = null,
    val showExpiredInquiryWarningBeforePayment: Boolean? = null,
    val statusDetails: CarServiceRequestResponseStatusDetails? = null,
    val statusType: CarServiceRequestStatusType? = null,
    val totalUnpaidBillAmount: Long? = null,
    val updateDate: String? = null,
    val userVehicle: UserVehicleResponse? = null,
    val waitForInquiryCountDescription: String? = null,
    val waitForPaymentCountDescription: String? = null
) : Parcelable{
    // Nullable non-string values are preceded by a presence flag (0 = null, 1 = present).
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcelableCreator<CarServiceRequestResponseLastPayment>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcelableCreator<CarServiceRequestResponseStatusDetails>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CarServiceRequestStatusType.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else UserVehicleResponse.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()
    )

    // Each write here must line up one for one with a read in the private constructor. A missing
    // or extra write shifts every later field, so the wrong bytes get read as the wrong types.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Boolean takes one or two ints. Null writes only 0, true writes 1 then 1, and
        // false writes 1 then 0. The reader checks the first int before it reads a second one.
        if (allowedToPayTotalBills == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (allowedToPayTotalBills) 1 else 0)
        }
        // Strings get no presence flag because Parcel.writeString and readString already carry
        // null themselves.
        parcel.writeString(carServiceDescription)
        parcel.writeString(carServiceId)
        parcel.writeString(carServiceItemDescription)
        parcel.writeString(carServiceItemId)
        parcel.writeString(carServiceItemTitle)
        parcel.writeString(carServiceTitle)
        parcel.writeString(createDate)
        parcel.writeString(expiredInquiryWarningMessage)
        parcel.writeString(expiredInquiryWarningTitle)
        if (hasBillDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasBillDetails) 1 else 0)
        }
        parcel.writeString(id)
        parcel.writeString(inquiryDate)
        parcel.writeString(inquiryFailureDescription)
        if (inquiryPaymentNeeded == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (inquiryPaymentNeeded) 1 else 0)
        }
        parcel.writeString(inquiryServiceTitle)
        if (isInquirySuccessful == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isInquirySuccessful) 1 else 0)
        }
        // The nested object is written inline through its own writeToParcel, not through
        // writeParcelable, so no class name is stored. The reader must therefore know the type and
        // call that type's creator directly.
        if (lastPayment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lastPayment.writeToParcel(parcel, flags)
        }
        // A non-null Long is stored as flag 1 followed by the 64-bit value. For example, 120
        // seconds becomes the int 1 and then the long 120.
        if (otpExpirationInSeconds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(otpExpirationInSeconds)
        }
        parcel.writeString(otpSecurePhoneNumber)
        if (ownerVerificationNeeded == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (ownerVerificationNeeded) 1 else 0)
        }
        parcel.writeString(paymentDate)
        if (showEditOwnerDetailsButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showEditOwnerDetailsButton) 1 else 0)
        }
        if (showExpiredInquiryWarningBeforePayment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showExpiredInquiryWarningBeforePayment) 1 else 0)
        }
        if (statusDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            statusDetails.writeToParcel(parcel, flags)
        }
        // The enum is stored by its constant name. On the reading side, valueOf throws if no
        // constant has that name, so renaming a constant breaks reading parcels that were written
        // before the rename.
        if (statusType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(statusType.name)
        }
        if (totalUnpaidBillAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(totalUnpaidBillAmount)
        }
        parcel.writeString(updateDate)
        if (userVehicle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userVehicle.writeToParcel(parcel, flags)
        }
        parcel.writeString(waitForInquiryCountDescription)
        parcel.writeString(waitForPaymentCountDescription)
    }

    // Returns 0 because none of the fields written here is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // The companion must be named CREATOR because Android looks up that static field by reflection
    // when it unparcels the class. createFromParcel hands the Parcel to the private constructor,
    // which reads it in field order.
    companion object CREATOR : Parcelable.Creator<CarServiceRequestResponse> {
        override fun createFromParcel(parcel: Parcel): CarServiceRequestResponse {
            return CarServiceRequestResponse(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null. Callers fill it while
         * unparceling typed arrays.
         */
        override fun newArray(size: Int): Array<CarServiceRequestResponse?> {
            return arrayOfNulls(size)
        }
    }
}

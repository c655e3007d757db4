/*
 * Holds the outcome of a broker unit request and makes it Parcelable so Android can pass it
 * between components. writeToParcel writes every field in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order. Any field added, removed or
 * reordered must change both sides together. newEmpty builds a placeholder filled with zeros,
 * empty strings and the ISSUE type.
 */
package digital.neobank.features.broker

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Keeps the class and its members from being stripped or renamed by code shrinking.
 */
@Keep
data class SaveUnitRequestResponse(
    val amount: Long?,
    val createDate: String,
    val fundUnit: Long?,
    val fundUnitPrice: Long?,
    val id: String,
    val initiatedByBankino: Boolean,
    val kafkaPublishRetryCount: Int,
    val lastKafkaPublishDate: String,
    val licenseNumber: Long,
    val orderId: Long,
    val receiptDate: String?,
    val receiptNumber: String?,
    val receiptPublicId: String?,
    val receiptUrl: String?,
    val requestStatus: String,
    val requestType: BrokerRequestType,
    val updateDate: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Nullable longs are written as a presence flag followed by the value
            if (amount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(amount)
            }
            writeString(createDate)
            if (fundUnit == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(fundUnit)
            }
            if (fundUnitPrice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(fundUnitPrice)
            }
            writeString(id)
            // The boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (initiatedByBankino) 1 else 0)
            writeInt(kafkaPublishRetryCount)
            writeString(lastKafkaPublishDate)
            writeLong(licenseNumber)
            writeLong(orderId)
            // Nullable strings are written as they are, and readString returns null for them on
            // the way back.
            writeString(receiptDate)
            writeString(receiptNumber)
            writeString(receiptPublicId)
            writeString(receiptUrl)
            writeString(requestStatus)
            // The enum travels as its constant name, so renaming a constant makes valueOf throw on
            // parcels written before the rename.
            writeString(requestType.name)
            writeString(updateDate)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * The nullable longs are set to 0 rather than null, so they are written with a flag of 1
         * followed by a 0.
         */
        fun newEmpty() = SaveUnitRequestResponse(
            fundUnit = 0,
            fundUnitPrice = 0,
            createDate = "",
            id = "",
            initiatedByBankino = false,
            kafkaPublishRetryCount = 0,
            lastKafkaPublishDate = "",
            licenseNumber = 0,
            orderId = 0,
            receiptDate = "",
            receiptNumber = "",
            receiptPublicId = "",
            receiptUrl = "",
            requestStatus = "",
            requestType = BrokerRequestType.ISSUE,
            updateDate = "",
            amount = 0
        )

        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable framework
         * looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<SaveUnitRequestResponse> {
            override fun createFromParcel(parcel: Parcel): SaveUnitRequestResponse {
                return SaveUnitRequestResponse(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    BrokerRequestType.valueOf(parcel.readString()!!),
                    parcel.readString()!!
                )
            }

            // Returns an array of nulls of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<SaveUnitRequestResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}

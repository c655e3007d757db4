/*
 * Defines a bank-account transaction record that Android can pass between components inside a
 * Parcel. writeToParcel flattens the fields in a fixed order, and CREATOR.createFromParcel reads
 * them back in that same order straight into the constructor. A Parcel stores no field names, so
 * the two sequences must change together. Nullable Longs, enums and the nested description carry
 * an Int presence flag, strings rely on writeString's own null marker, and enums travel as their
 * constant names.
 */
package digital.neobank.features.accountTransactions

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class AccountTransactionDto(
    var amount: Long? = null,
    var balanceAfter: Long? = null,
    var bankinoReferenceKey: String? = null,
    var cbiReferenceNumber: String? = null,
    var coreRemoteTxnId: String? = null,
    var coreUniqueTrnId: String? = null,
    var description: String? = null,
    var destinationAccount: String? = null,
    var destinationHolderName: String? = null,
    var extraData: List<String> = emptyList(),
    var gregorianLocalDateTime: String? = null,
    var indicator: Indicator? = null,
    var persianDate: String? = null,
    val persianDateTimeWithDayOfWeek: String? = null,
    var persianDateTime: String? = null,
    var receiptTraceCode: String? = null,
    var transactionChannel: TransactionChannel? = null,
    var transactionChannelTitle: String? = null,
    var transactionDescription: TransactionDescriptionDto? = null,
    var transferType: TransactionsTransferType? = null
) : Parcelable {

    // Nullable values are written as a presence flag (0/1) followed by the value itself.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The local copy is needed because a var property cannot be smart-cast, so the copy is
        // what lets writeLong take a non-null Long. For example, amount = 1500 writes 1 then 1500,
        // while null writes only 0.
        val amount = amount
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(amount)
        }
        val balanceAfter = balanceAfter
        if (balanceAfter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(balanceAfter)
        }
        parcel.writeString(bankinoReferenceKey)
        parcel.writeString(cbiReferenceNumber)
        parcel.writeString(coreRemoteTxnId)
        parcel.writeString(coreUniqueTrnId)
        parcel.writeString(description)
        parcel.writeString(destinationAccount)
        parcel.writeString(destinationHolderName)
        // extraData is never null, so it has no presence flag, and the reader's
        // createStringArrayList()!! depends on that; an empty list comes back empty.
        parcel.writeStringList(extraData)
        parcel.writeString(gregorianLocalDateTime)
        val indicator = indicator
        if (indicator == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Only the constant name is written, so on read Indicator.valueOf throws if that name
            // is missing from the enum.
            parcel.writeString(indicator.name)
        }
        parcel.writeString(persianDate)
        parcel.writeString(persianDateTimeWithDayOfWeek)
        parcel.writeString(persianDateTime)
        parcel.writeString(receiptTraceCode)
        val transactionChannel = transactionChannel
        if (transactionChannel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(transactionChannel.name)
        }
        parcel.writeString(transactionChannelTitle)
        val transactionDescription = transactionDescription
        if (transactionDescription == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its own fields inline, so TransactionDescriptionDto must
            // read exactly as many values as it writes, or every later field shifts.
            transactionDescription.writeToParcel(parcel, flags)
        }
        val transferType = transferType
        if (transferType == null) {
            parcel.writeInt(0)
            // transferType is the last field, so nothing remains to write after its absent flag.
            return
        }
        parcel.writeInt(1)
        parcel.writeString(transferType.name)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework finds this creator through the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<AccountTransactionDto> {
        override fun createFromParcel(parcel: Parcel): AccountTransactionDto {
            // Arguments are positional and follow both the constructor order and the write order,
            // so a flag of 0 for amount yields null, and the next Int read is balanceAfter's flag.
            return AccountTransactionDto(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else Indicator.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else TransactionChannel.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() == 0) null else TransactionDescriptionDto.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else TransactionsTransferType.valueOf(parcel.readString()!!)
            )
        }

        /**
         * Used when Android rebuilds arrays of these objects; every slot starts as null.
         */
        override fun newArray(size: Int): Array<AccountTransactionDto?> {
            return arrayOfNulls(size)
        }
    }
}

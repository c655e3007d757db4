/*
 * Holds a bank account's details as a Parcelable value and turns part of them into three display
 * rows. writeToParcel and ParcelCreator.createFromParcel must stay in lockstep: the same field
 * order and the same flag and size prefixes, because the reader passes values to the constructor
 * purely by position. CREATOR exposes the reader to the Android framework, and empty() gives a
 * placeholder built from blank strings, zero amounts and empty lists.
 */
package digital.neobank.core.util

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import digital.neobank.R
import digital.neobank.core.components.StateItem
import digital.neobank.core.extentions.formatDoubleAmountText

@Keep
data class BankAccountDetilDto(
    val branchCode: String?,
    val branchName: String?,
    val iban: String?,
    val accountNumber: String?,
    val openingDate: String?,
    val type: String?,
    val customerFirstName: String?,
    val transferTypeInfoDescription: String?,
    val customerLastName: String?,
    val bankCustomerId: String?,
    val cardNumber: String?,
    val withdrawableBalance: Double?,
    val balance: Double?,
    val freezAmount: Double?,
    val id: String?,
    val transactionLimitList: List<TransactionLimitDto>,
    val transferTypeInfoList: List<TransferInfoType>?,
    val transferTypes: List<TransferTypesDto>? = null,
) : Parcelable {

    /**
     * Builds three rows in a fixed order: IBAN, withdrawable balance, and the
     * caller-supplied amount passed through unchanged.
     */
    fun getData(context: Context,amount: String): List<StateItem> {
        val stateList = ArrayList<StateItem>()

        stateList.add(
            StateItem(
                context.getString(R.string.shaba_number),
                iban ?: "",
                R.drawable.ic_send_money
            )
        )

        stateList.add(
            StateItem(
                context.getString(R.string.txt_withdraw_ability),
                withdrawableBalance?.formatDoubleAmountText() ?: "",
                R.drawable.ic_cash_withdrawal
            )
        )

        stateList.add(
            StateItem(
                context.getString(R.string.txt_invent),
                amount,
                R.drawable.ic_cash_withdrawal
            )
        )

        return stateList
    }

    override fun describeContents(): Int {
        // Zero says the parcel holds no file descriptors or other special objects.
        return 0
    }

    // Nullable values and lists are preceded by a 0/1 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(branchCode)
        parcel.writeString(branchName)
        parcel.writeString(iban)
        parcel.writeString(accountNumber)
        parcel.writeString(openingDate)
        parcel.writeString(type)
        parcel.writeString(customerFirstName)
        parcel.writeString(transferTypeInfoDescription)
        parcel.writeString(customerLastName)
        parcel.writeString(bankCustomerId)
        parcel.writeString(cardNumber)
        if (withdrawableBalance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(withdrawableBalance)
        }
        if (balance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(balance)
        }
        if (freezAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(freezAmount)
        }
        parcel.writeString(id)
        // This list is non-null, so it gets only a size prefix and no presence flag; an empty list
        // writes just 0, which the reader turns back into an empty list.
        parcel.writeInt(transactionLimitList.size)
        for (item in transactionLimitList) {
            // Items go through Java serialization, so every element must be Serializable at
            // runtime, and the reader casts each one back to its element type.
            parcel.writeSerializable(item)
        }
        // A null list writes a single 0, while an empty list writes 1 then 0, so null and empty
        // stay distinct after a round trip.
        if (transferTypeInfoList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(transferTypeInfoList.size)
            for (item in transferTypeInfoList) {
                parcel.writeSerializable(item)
            }
        }
        if (transferTypes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(transferTypes.size)
            for (item in transferTypes) {
                parcel.writeSerializable(item)
            }
        }
    }

    class ParcelCreator : Parcelable.Creator<BankAccountDetilDto> {
        override fun createFromParcel(parcel: Parcel): BankAccountDetilDto {
            // Kotlin evaluates arguments left to right, so each presence flag is read before its
            // double, and each size is read before the List lambda runs; reordering the
            // constructor parameters or the writes shifts every later value.
            return BankAccountDetilDto(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                List(parcel.readInt()) { parcel.readSerializable() as TransactionLimitDto },
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readSerializable() as TransferInfoType },
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readSerializable() as TransferTypesDto },
            )
        }

        /**
         * Needed by the framework to allocate typed arrays when reading arrays of this type.
         */
        override fun newArray(size: Int): Array<BankAccountDetilDto?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankAccountDetilDto> = ParcelCreator()

        /**
         * Uses blanks and 0.0 instead of null, so parceling this value writes presence flag 1 for
         * every double and both nullable lists.
         */
        fun empty(): BankAccountDetilDto =
            BankAccountDetilDto(
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                0.0,
                0.0,
                0.0,
                "",
                emptyList(),
                emptyList(),
                emptyList(),
            )
    }
}

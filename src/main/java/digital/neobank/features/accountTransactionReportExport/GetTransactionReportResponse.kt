/*
 * Carries one transaction report record, with every field nullable and null by default, and passes
 * it between Android components through a hand-written Parcelable implementation. writeToParcel
 * and ParcelCreator.createFromParcel are a matched pair: the reader takes values in exactly the
 * order the writer emits them, so adding, removing or moving a field means changing both. Strings
 * are written directly, while the numbers, the Boolean and the status enum are each preceded by a
 * presence int.
 */
package digital.neobank.features.accountTransactionReportExport

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class GetTransactionReportResponse(
    val accountNumber: String? = null,
    val createDate: String? = null,
    val address: String? = null,
    val deliveryTrackingUrl: String? = null,
    val englishFirstName: String? = null,
    val englishLastName: String? = null,
    val fromDate: String? = null,
    val id: Long? = null,
    val isNewTransactionReportAllowed: Boolean? = null,
    val persianFromDate: String? = null,
    val persianToDate: String? = null,
    val reportLanguage: String? = null,
    val reviewComments: List<String>? = null,
    val status: TransactionReportHistoryState? = null,
    val toDate: String? = null,
    val transactionType: String? = null,
    val updateDate: String? = null,
    val userFirstName: String? = null,
    val userId: Long? = null,
    val userLastName: String? = null,
    val userNationalId: String? = null,
    val userPhoneNumber: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetTransactionReportResponse> = ParcelCreator()

        /**
         * Returns an instance with every field null, built from the constructor defaults.
         */
        fun empty(): GetTransactionReportResponse {
            return GetTransactionReportResponse()
        }
    }

    class ParcelCreator : Parcelable.Creator<GetTransactionReportResponse> {

        // Nullable non-string values are preceded by an int flag: 0 means null, otherwise a value follows.
        override fun createFromParcel(parcel: Parcel): GetTransactionReportResponse {
            // Reads are purely positional, so swapping two lines here would put later values into
            // the wrong fields without any error. The status is rebuilt with valueOf from its
            // written name, which throws if that name is not a constant of the enum.
            return GetTransactionReportResponse(
                accountNumber = parcel.readString(),
                createDate = parcel.readString(),
                address = parcel.readString(),
                deliveryTrackingUrl = parcel.readString(),
                englishFirstName = parcel.readString(),
                englishLastName = parcel.readString(),
                fromDate = parcel.readString(),
                id = if (parcel.readInt() != 0) parcel.readLong() else null,
                isNewTransactionReportAllowed = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                persianFromDate = parcel.readString(),
                persianToDate = parcel.readString(),
                reportLanguage = parcel.readString(),
                reviewComments = parcel.createStringArrayList(),
                status = if (parcel.readInt() != 0) TransactionReportHistoryState.valueOf(parcel.readString()!!) else null,
                toDate = parcel.readString(),
                transactionType = parcel.readString(),
                updateDate = parcel.readString(),
                userFirstName = parcel.readString(),
                userId = if (parcel.readInt() != 0) parcel.readLong() else null,
                userLastName = parcel.readString(),
                userNationalId = parcel.readString(),
                userPhoneNumber = parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as the Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<GetTransactionReportResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountNumber)
        dest.writeString(createDate)
        dest.writeString(address)
        dest.writeString(deliveryTrackingUrl)
        dest.writeString(englishFirstName)
        dest.writeString(englishLastName)
        dest.writeString(fromDate)
        // The let block ends with writeLong, which yields Unit rather than null, so the elvis
        // branch runs only when id itself is null. For example, an id of 42 writes 1 and then 42.
        id?.let {
            dest.writeInt(1)
            dest.writeLong(id)
        } ?: dest.writeInt(0)
        isNewTransactionReportAllowed?.let {
            dest.writeInt(1)
            // A Boolean takes two ints: false becomes 1 then 0, true becomes 1 then 1, and null is
            // the single 0 from the elvis branch.
            dest.writeInt(if (isNewTransactionReportAllowed) 1 else 0)
        } ?: dest.writeInt(0)
        dest.writeString(persianFromDate)
        dest.writeString(persianToDate)
        dest.writeString(reportLanguage)
        // A null list is written as a length of -1, which createStringArrayList reads back as
        // null, so null and empty lists stay distinct.
        dest.writeStringList(reviewComments)
        status?.let {
            dest.writeInt(1)
            // The enum is written as its name rather than its ordinal, so the order in which its
            // constants are declared does not affect what is read back.
            dest.writeString(status.name)
        } ?: dest.writeInt(0)
        dest.writeString(toDate)
        dest.writeString(transactionType)
        dest.writeString(updateDate)
        dest.writeString(userFirstName)
        userId?.let {
            dest.writeInt(1)
            dest.writeLong(userId)
        } ?: dest.writeInt(0)
        dest.writeString(userLastName)
        dest.writeString(userNationalId)
        dest.writeString(userPhoneNumber)
    }
}

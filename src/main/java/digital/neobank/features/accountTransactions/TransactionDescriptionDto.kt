/*
 * Describes a transaction's note and tags and serializes itself by hand to a Parcel. The layout is
 * accountNumber, description, a presence flag, then the tag count and each tag, then transactionId
 * and transactionTrnId. writeToParcel and CREATOR must keep this order in step.
 */
package digital.neobank.features.accountTransactions

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TransactionDescriptionDto(
    val accountNumber: String?,
    val description: String?,
    val tags: List<TransactionTagDto>?,
    val transactionId: String?,
    val transactionTrnId: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionDescriptionDto> =
            object : Parcelable.Creator<TransactionDescriptionDto> {
                override fun createFromParcel(parcel: Parcel): TransactionDescriptionDto {
                    val accountNumber = parcel.readString()
                    val description = parcel.readString()
                    // A leading 0 marks a null tag list; otherwise the size follows.
                    val tags: ArrayList<TransactionTagDto>?
                    if (parcel.readInt() == 0) {
                        tags = null
                    } else {
                        // The count is read only when the flag is nonzero, matching the write
                        // side.
                        val size = parcel.readInt()
                        tags = ArrayList(size)
                        for (index in 0 until size) {
                            // Each tag must consume exactly the bytes its own writeToParcel wrote,
                            // or every later read shifts.
                            tags.add(TransactionTagDto.CREATOR.createFromParcel(parcel))
                        }
                    }
                    val transactionId = parcel.readString()
                    val transactionTrnId = parcel.readString()
                    return TransactionDescriptionDto(accountNumber, description, tags, transactionId, transactionTrnId)
                }

                override fun newArray(size: Int): Array<TransactionDescriptionDto?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * An empty tag list is written as flag 1 and size 0, so it comes back as an empty list
         * rather than null.
         */
        fun createDefault(): TransactionDescriptionDto =
            TransactionDescriptionDto(null, "", emptyList(), null, null)

    }

    /**
     * The hash uses only tags. Null tags give 0, and an empty list gives 1. Objects that equals
     * treats as equal still share a hash.
     */
    override fun hashCode(): Int {
        return tags?.hashCode() ?: 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountNumber)
        dest.writeString(description)
        // A flag of 1 followed by the size tells the reader the list is present.
        if (tags == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tags.size)
            for (tag in tags) {
                tag.writeToParcel(dest, flags)
            }
        }
        dest.writeString(transactionId)
        dest.writeString(transactionTrnId)
    }

    override fun describeContents(): Int {
        return 0
    }
}

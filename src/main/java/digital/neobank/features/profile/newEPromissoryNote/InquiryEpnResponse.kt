/*
 * Holds an inquiry result and moves it across Parcel boundaries in a hand-written format.
 * writeToParcel and ResponseCreator.createFromParcel must keep the same field order. Each nullable
 * field is written as a presence int, 0 for absent and 1 for present, followed by its value. The
 * item list is written as a count followed by each item's own data.
 */
package digital.neobank.features.profile.newEPromissoryNote

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class InquiryEpnResponse(
    val allVerified: Boolean? = null,
    val firstUnverifiedTypeCode: FirstUnverifiedTypeCode?= null,
    val inquiryItems: List<InquiryItems>,
    val waiting: Boolean?,
    val hasFailed: Boolean?=null
): Parcelable {
    companion object {
        /**
         * Fills the non-null inquiryItems with an empty list and leaves every nullable field null.
         */
        fun createEmpty(): InquiryEpnResponse {
            return InquiryEpnResponse(null, null, listOf(), null, null)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<InquiryEpnResponse> = ResponseCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (allVerified == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (allVerified) 1 else 0)
        }
        if (firstUnverifiedTypeCode == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // The enum is stored by name and read back with valueOf, so the name must exist in
            // FirstUnverifiedTypeCode.
            dest.writeString(firstUnverifiedTypeCode.name)
        }
        // Example: with two items this writes 2 and then each item's data, and reading calls
        // InquiryItems.CREATOR twice.
        dest.writeInt(inquiryItems.size)
        for (i in inquiryItems) i.writeToParcel(dest, flags)
        if (waiting == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (waiting) 1 else 0)
        }
        if (hasFailed == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (hasFailed) 1 else 0)
        }
    }

    class ResponseCreator : Parcelable.Creator<InquiryEpnResponse> {
        override fun createFromParcel(parcel: Parcel): InquiryEpnResponse {
            // Arguments are evaluated left to right, which matches the write order. For example,
            // allVerified = true is read as 1 then 1, giving true, while a lone 0 gives null.
            return InquiryEpnResponse(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else FirstUnverifiedTypeCode.valueOf(
                    parcel.readString()!!),
                mutableListOf<InquiryItems>().apply {
                    repeat(parcel.readInt()) { add(InquiryItems.CREATOR.createFromParcel(parcel)) }
                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<InquiryEpnResponse?> {
            return arrayOfNulls(size)
        }
    }
}

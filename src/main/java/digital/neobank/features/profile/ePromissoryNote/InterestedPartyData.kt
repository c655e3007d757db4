/*
 * Holds one party's identity, contact and account details, plus the results of several inquiries,
 * and lets Android pass it between components as a Parcelable. writeToParcel writes the fields in
 * a fixed order: ten strings, then five optional InquiryResult values, then four optional
 * Booleans. Each optional value is preceded by an int presence flag. CREATOR.createFromParcel
 * reads them back in exactly that order, so adding, removing or reordering a field means changing
 * both methods together, or every later field will be read from the wrong position.
 */
package digital.neobank.features.profile.ePromissoryNote

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import digital.neobank.features.profile.newEPromissoryNote.InquiryResult

/**
 * Keep stops code shrinking from stripping or renaming this class, so its declared property names
 * survive in release builds.
 */
@Keep
data class InterestedPartyData(
    val id: String? = null,
    val roleType: String? = null,
    val interestedPartyType: String? = null,
    val accountNumber: String? = null,
    val address: String? = null,
    val firstname: String? = null,
    val lastname: String? = null,
    val nationalId: String? = null,
    val phoneNumber: String? = null,
    val postcode: String? = null,
    val accountInquiry: InquiryResult? = null,
    val certificateInquiry: InquiryResult? = null,
    val sanaInquiry: InquiryResult? = null,
    val sabtAhvalInquiry: InquiryResult? = null,
    val userRiskAssessmentInquiry: InquiryResult? = null,
    val shahkarInquiry: Boolean? = null,
    val paidChequesInquiry: Boolean? = null,
    val paidLoansInquiry: Boolean? = null,
    val whiteListInquiry: Boolean? = null
) : Parcelable {
    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Parcel.writeString accepts null and readString returns it, so the string fields need no
        // separate presence flag.
        out.writeString(id)
        out.writeString(roleType)
        out.writeString(interestedPartyType)
        out.writeString(accountNumber)
        out.writeString(address)
        out.writeString(firstname)
        out.writeString(lastname)
        out.writeString(nationalId)
        out.writeString(phoneNumber)
        out.writeString(postcode)
        // Presence flag: 0 means null and nothing else follows. 1 means the InquiryResult's own
        // fields follow, written by its writeToParcel and read back by InquiryResult.CREATOR.
        if (accountInquiry == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            accountInquiry.writeToParcel(out, flags)
        }

        if (certificateInquiry == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            certificateInquiry.writeToParcel(out, flags)
        }

        if (sanaInquiry == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            sanaInquiry.writeToParcel(out, flags)
        }

        if (sabtAhvalInquiry == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            sabtAhvalInquiry.writeToParcel(out, flags)
        }

        if (userRiskAssessmentInquiry == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            userRiskAssessmentInquiry.writeToParcel(out, flags)
        }

        if (shahkarInquiry == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Each nullable Boolean takes up to two ints: the presence flag, then the value. For
            // example, null writes just 0, false writes 1 then 0, and true writes 1 then 1.
            out.writeInt(if (shahkarInquiry) 1 else 0)
        }

        if (paidChequesInquiry == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (paidChequesInquiry) 1 else 0)
        }

        if (paidLoansInquiry == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (paidLoansInquiry) 1 else 0)
        }

        // whiteListInquiry is the last value in the parcel, so new fields must be appended after
        // this block and after its read in CREATOR.
        if (whiteListInquiry == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (whiteListInquiry) 1 else 0)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is how the Android framework
         * locates a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<InterestedPartyData> = object : Parcelable.Creator<InterestedPartyData> {
            override fun createFromParcel(parcel: Parcel): InterestedPartyData {
                // Kotlin evaluates named arguments in the order they appear here, so each read
                // consumes the next value in write order. Moving a line would shift the reads even
                // though the names still match.
                return InterestedPartyData(
                    id = parcel.readString(),
                    roleType = parcel.readString(),
                    interestedPartyType= parcel.readString(),
                    accountNumber = parcel.readString(),
                    address = parcel.readString(),
                    firstname = parcel.readString(),
                    lastname = parcel.readString(),
                    nationalId = parcel.readString(),
                    phoneNumber = parcel.readString(),
                    postcode = parcel.readString(),
                    accountInquiry = if (parcel.readInt() == 0) null else InquiryResult.CREATOR.createFromParcel(parcel),
                    certificateInquiry = if (parcel.readInt() == 0) null else InquiryResult.CREATOR.createFromParcel(parcel),
                    sanaInquiry = if (parcel.readInt() == 0) null else InquiryResult.CREATOR.createFromParcel(parcel),
                    sabtAhvalInquiry = if (parcel.readInt() == 0) null else InquiryResult.CREATOR.createFromParcel(parcel),
                    userRiskAssessmentInquiry = if (parcel.readInt() == 0) null else InquiryResult.CREATOR.createFromParcel(parcel),
                    shahkarInquiry = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    paidChequesInquiry = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    paidLoansInquiry = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    whiteListInquiry = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                )
            }

            // Parcel calls this when reading arrays of this type. It only allocates an array of
            // nulls of the requested size, and a size of 0 gives an empty array.
            override fun newArray(size: Int): Array<InterestedPartyData?> {
                return arrayOfNulls(size)
            }
        }
    }

}

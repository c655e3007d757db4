/*
 * Holds one interested party's details and inquiry results, and turns them into an Android Parcel
 * and back. writeToParcel writes the ten strings in declaration order. Then, for each nullable
 * InquiryResult and each nullable Boolean, it writes a presence int (0 absent, 1 present) and, if
 * present, the value. InterestedPartyCreator reads that same sequence in the same order to rebuild
 * the object. The only link between the two is the parcel's read position, so adding, removing or
 * reordering a field in one method without the other shifts every later read.
 */
package digital.neobank.features.profile.newEPromissoryNote

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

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

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(roleType)
        dest.writeString(interestedPartyType)
        dest.writeString(accountNumber)
        dest.writeString(address)
        dest.writeString(firstname)
        dest.writeString(lastname)
        dest.writeString(nationalId)
        dest.writeString(phoneNumber)
        dest.writeString(postcode)
        // A present result is the flag 1 followed by whatever InquiryResult writes for itself. The
        // reader hands that span to InquiryResult.CREATOR, so InquiryResult's own write and read
        // must also match.
        if (accountInquiry == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            accountInquiry!!.writeToParcel(dest, flags);
        }
        if (certificateInquiry == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            certificateInquiry!!.writeToParcel(dest, flags);
        }
        if (sanaInquiry == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            sanaInquiry!!.writeToParcel(dest, flags);
        }
        if (sabtAhvalInquiry == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            sabtAhvalInquiry!!.writeToParcel(dest, flags);
        }
        if (userRiskAssessmentInquiry == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            userRiskAssessmentInquiry!!.writeToParcel(dest, flags);
        }
        // Each Boolean takes one or two ints: null writes just 0, false writes 1 then 0, and true
        // writes 1 then 1. The flag is needed because a single int could not tell null apart from
        // false.
        if (shahkarInquiry == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1)
            dest.writeInt(if (shahkarInquiry) 1 else 0)
        }
        if (paidChequesInquiry == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1)
            dest.writeInt(if (paidChequesInquiry) 1 else 0)
        }
        if (paidLoansInquiry == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1)
            dest.writeInt(if (paidLoansInquiry) 1 else 0)
        }
        if (whiteListInquiry == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1)
            dest.writeInt(if (whiteListInquiry) 1 else 0)
        }
    }

    /**
     * Returning 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field on the class, which is where Android's
         * Parcelable mechanism looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<InterestedPartyData> = InterestedPartyCreator()
    }

    class InterestedPartyCreator : Parcelable.Creator<InterestedPartyData> {
        override fun createFromParcel(parcel: Parcel): InterestedPartyData
        {
            // Strings come back in exactly the order writeToParcel wrote them, and a null written
            // string reads back as null.
            val id=parcel.readString()
            val roleType=parcel.readString()
            val interestedPartyType=parcel.readString()
            val accountNumber=parcel.readString()
            val address=parcel.readString()
            val firstname=parcel.readString()
            val lastname=parcel.readString()
            val nationalId=parcel.readString()
            val phoneNumber=parcel.readString()
            val postcode=parcel.readString()
            // A 0 flag means nothing else was written for this field, so the next readInt already
            // belongs to the following field.
            val accountInquiry = if (parcel.readInt() == 0) null else InquiryResult.CREATOR.createFromParcel(parcel)
            val certificateInquiry = if (parcel.readInt() == 0) null else InquiryResult.CREATOR.createFromParcel(parcel)
            val sanaInquiry = if (parcel.readInt() == 0) null else InquiryResult.CREATOR.createFromParcel(parcel)
            val sabtAhvalInquiry = if (parcel.readInt() == 0) null else InquiryResult.CREATOR.createFromParcel(parcel)
            val userRiskAssessmentInquiry = if (parcel.readInt() == 0) null else InquiryResult.CREATOR.createFromParcel(parcel)
            // The first int is the presence flag and the second is the value, where any nonzero
            // value reads as true. For example, the pair 1, 0 gives false, and a lone 0 gives
            // null.
            val shahkarInquiry: Boolean? = if(parcel.readInt()==0) null else parcel.readInt()!=0
            val paidChequesInquiry: Boolean? = if(parcel.readInt()==0) null else parcel.readInt()!=0
            val paidLoansInquiry: Boolean? = if(parcel.readInt()==0) null else parcel.readInt()!=0
            val whiteListInquiry: Boolean? = if(parcel.readInt()==0) null else parcel.readInt()!=0
            return InterestedPartyData(
                id,
                roleType,
                interestedPartyType,
                accountNumber,
                address,
                firstname,
                lastname,
                nationalId,
                phoneNumber,
                postcode,
                accountInquiry,
                certificateInquiry,
                sanaInquiry,
                sabtAhvalInquiry,
                userRiskAssessmentInquiry,
                shahkarInquiry,
                paidChequesInquiry,
                paidLoansInquiry,
                whiteListInquiry
            )
        }

        /**
         * Android uses this to size arrays when unparcelling lists or arrays of this type; every
         * slot starts out null.
         */
        override fun newArray(size: Int): Array<InterestedPartyData?> {
            return arrayOfNulls(size)
        }
    }
}

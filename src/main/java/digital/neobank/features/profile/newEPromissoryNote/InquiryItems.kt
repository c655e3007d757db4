/*
 * Flattens one inquiry entry into a Parcel and rebuilds it from five strings in constructor order,
 * with both enum fields carried by their constant names. The write and read sides must keep the
 * same field order, because the Parcel holds no field labels.
 */
package digital.neobank.features.profile.newEPromissoryNote

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class InquiryItems(
    val message: String,
    val statusType: InquiryStatusType,
    val title: String,
    val typeCode: TypeCode,
    val updateDate: String
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        // Stores the enum constant's name; the reader turns it back with valueOf, which throws if
        // the name matches no constant of InquiryStatusType.
        dest.writeString(statusType.name)
        dest.writeString(title)
        dest.writeString(typeCode.name)
        dest.writeString(updateDate)
    }

    companion object CREATOR : Parcelable.Creator<InquiryItems>{
        override fun createFromParcel(parcel: Parcel): InquiryItems {
            // Each read is forced non-null with !!, so a Parcel holding a null string at any of
            // the five positions throws instead of building the object.
            return InquiryItems(
                parcel.readString()!!,
                InquiryStatusType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                TypeCode.valueOf(parcel.readString()!!),
                parcel.readString()!!
                )
        }

        override fun newArray(size: Int): Array<InquiryItems?> {
            return arrayOfNulls(size)
        }

    }
}

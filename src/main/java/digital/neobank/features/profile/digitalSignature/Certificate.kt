/*
 * Holds one digital signature certificate record and lets Android pass it between components as a
 * Parcel. writeToParcel flattens the fields in a fixed order, and CREATOR.createFromParcel reads
 * them back in that same order, so both sides must always change together. Strings go through
 * writeString directly, while the two nullable Booleans and the nullable Int are each written as a
 * presence int and then a value.
 */
package digital.neobank.features.profile.digitalSignature

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Certificate(
    var approved: Boolean? = null,
    var certificateContent: String? = null,
    var cn: String? = null,
    var commonName: String? = null,
    var createDate: String? = null,
    var description: String? = null,
    var id: String? = null,
    var issuerName: String? = null,
    var keyStore: String? = null,
    var paymentStatus: String? = null,
    var product: String? = null,
    var revoked: Boolean? = false,
    var serialNumber: String? = null,
    var subject: String? = null,
    var thumbPrint: String? = null,
    var updateDate: String? = null,
    var validFrom: String? = null,
    var validTo: String? = null,
    var version: Int? = null
) : Parcelable {

    // Nullable values are written as a presence flag followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val approved = this.approved
        if (approved == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A Boolean is stored as 1 or 0. For example, approved = false writes 1 and then 0,
            // and the reader turns that back into false through readInt() != 0.
            dest.writeInt(if (approved) 1 else 0)
        }
        // Null strings need no flag here, because writeString accepts null and readString returns
        // it.
        dest.writeString(certificateContent)
        dest.writeString(cn)
        dest.writeString(commonName)
        dest.writeString(createDate)
        dest.writeString(description)
        dest.writeString(id)
        dest.writeString(issuerName)
        dest.writeString(keyStore)
        dest.writeString(paymentStatus)
        dest.writeString(product)
        val revoked = this.revoked
        if (revoked == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (revoked) 1 else 0)
        }
        dest.writeString(serialNumber)
        dest.writeString(subject)
        dest.writeString(thumbPrint)
        dest.writeString(updateDate)
        dest.writeString(validFrom)
        dest.writeString(validTo)
        val version = this.version
        if (version == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Version 5 writes 1 and then 5, while null writes only 0, so the reader must skip its
            // second readInt in that case.
            dest.writeInt(version)
        }
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Certificate> {
        override fun createFromParcel(parcel: Parcel): Certificate {
            // Kotlin evaluates these arguments left to right, so each read takes the next value
            // written above. One read too many or too few would shift every later field.
            return Certificate(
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
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        /**
         * Gives the Parcel framework an array of the requested size whose entries all start as
         * null.
         */
        override fun newArray(size: Int): Array<Certificate?> {
            return arrayOfNulls(size)
        }
    }
}

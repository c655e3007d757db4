/*
 * Holds one digital-signature request as a Parcelable, including user details, three optional
 * completion flags, an optional Certificate and an optional list of SignResponseContentItem.
 * writeToParcel sets the layout that CREATOR.createFromParcel reads back: the same field order and
 * the same presence-flag scheme for the nullable booleans, the certificate and the list. Any
 * mismatch makes every later field read from the wrong position. The icon and tint choices depend
 * on how many content items the list holds.
 */
package digital.neobank.features.profile.digitalSignature

import digital.neobank.R

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SignRequestItem(
    val id: String? = null,

    val userId: String? = null,

    val userFirstName: String? = null,

    val userLastName: String? = null,

    val userNationalId: String? = null,

    val createDate: String? = null,

    val userSignCompleted: Boolean? = null,

    val signCompleted: Boolean? = null,

    val tokenSignCompleted: Boolean? = null,

    val attachSignRequestContentId: String? = null,

    val tokenSignType: String? = null,

    val signStatusType: String? = null,

    val signRequestTypeId: String? = null,

    val signRequestTypeTitle: String? = null,

    val signRequestPersianTitle: String? = null,

    val certificate: Certificate? = null,

    val signResponseContentItem: List<SignResponseContentItem>? = null

) : Parcelable {

    /**
     * Elvis binds tighter than the comparison, so a null list counts as size 0. With 3 items this
     * returns the multiple icon, with 0 or 1 items the single icon, and with a null list null,
     * hence the nullable Int.
     */
    fun getIconResource(): Int? = if (this.signResponseContentItem?.size ?: 0 > 1) {
        R.drawable.multiple_content_icon
    } else
        this.signResponseContentItem?.let { R.drawable.single_content_icon }

    /**
     * Uses the same size test as getIconResource but never returns null. A null list falls back to
     * the multiple-content tint, so it pairs a null icon with that tint.
     */
    fun getIconTintColor() = if (this.signResponseContentItem?.size ?: 0 > 1) {
        R.color.multipleContentTint
    } else
        this.signResponseContentItem?.let { R.color.singleContentTint } ?: R.color.multipleContentTint

    override fun toString(): String {
        return "SignRequestItem(id=$id, userId=$userId, userFirstName=$userFirstName, userLastName=$userLastName, userNationalId=$userNationalId, createDate=$createDate, userSignCompleted=$userSignCompleted, signCompleted=$signCompleted, tokenSignCompleted=$tokenSignCompleted, attachSignRequestContentId=$attachSignRequestContentId, tokenSignType=$tokenSignType, signStatusType=$signStatusType, signRequestTypeId=$signRequestTypeId, signRequestTypeTitle=$signRequestTypeTitle, signRequestPersianTitle=$signRequestPersianTitle, certificate=$certificate, signResponseContentItem=$signResponseContentItem)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignRequestItem> =
            object : Parcelable.Creator<SignRequestItem> {
                // Named arguments are evaluated in the order written, so each read lines up with
                // its write in writeToParcel. For example, userSignCompleted consumes two ints
                // when present (flag 1, then 1 or 0) but only one when null.
                override fun createFromParcel(source: Parcel): SignRequestItem {
                    // Nullable values are preceded by an int flag: 0 means null
                    return SignRequestItem(
                        id = source.readString(),
                        userId = source.readString(),
                        userFirstName = source.readString(),
                        userLastName = source.readString(),
                        userNationalId = source.readString(),
                        createDate = source.readString(),
                        userSignCompleted = if (source.readInt() == 0) null else source.readInt() != 0,
                        signCompleted = if (source.readInt() == 0) null else source.readInt() != 0,
                        tokenSignCompleted = if (source.readInt() == 0) null else source.readInt() != 0,
                        attachSignRequestContentId = source.readString(),
                        tokenSignType = source.readString(),
                        signStatusType = source.readString(),
                        signRequestTypeId = source.readString(),
                        signRequestTypeTitle = source.readString(),
                        signRequestPersianTitle = source.readString(),
                        certificate = if (source.readInt() == 0) null else Certificate.CREATOR.createFromParcel(source),
                        signResponseContentItem = if (source.readInt() == 0) null else {
                            // The count written by writeToParcel both bounds the loop and sets the
                            // list's initial capacity. Items are then read one after another from
                            // the same parcel.
                            val size = source.readInt()
                            val list = ArrayList<SignResponseContentItem>(size)
                            for (index in 0 until size) {
                                list.add(SignResponseContentItem.CREATOR.createFromParcel(source))
                            }
                            list
                        }
                    )
                }

                // Returns an all-null array of the requested size, as the Creator contract
                // expects.
                override fun newArray(size: Int): Array<SignRequestItem?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * with(dest) sends each write to the destination parcel. The order of writes here is the
     * layout that createFromParcel must mirror.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(userId)
        writeString(userFirstName)
        writeString(userLastName)
        writeString(userNationalId)
        writeString(createDate)
        // A present Boolean writes two ints and a null one writes a single 0. For example, false
        // writes 1 then 0, true writes 1 then 1, and null writes just 0.
        if (userSignCompleted == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (userSignCompleted) 1 else 0)
        }
        if (signCompleted == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (signCompleted) 1 else 0)
        }
        if (tokenSignCompleted == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (tokenSignCompleted) 1 else 0)
        }
        writeString(attachSignRequestContentId)
        writeString(tokenSignType)
        writeString(signStatusType)
        writeString(signRequestTypeId)
        writeString(signRequestTypeTitle)
        writeString(signRequestPersianTitle)
        if (certificate == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The certificate writes itself into the same parcel with the same flags, so its
            // layout sits inline between the strings above and the list below.
            certificate.writeToParcel(dest, flags)
        }
        if (signResponseContentItem == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The item count precedes the items so the reader knows how many to read. An empty
            // list writes 1 then 0 and comes back as an empty list, not null.
            writeInt(signResponseContentItem.size)
            for (item in signResponseContentItem) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares every constructor field, with a null field equal only to null. The list is compared
     * element by element through List equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignRequestItem) return false

        if (id != other.id) return false
        if (userId != other.userId) return false
        if (userFirstName != other.userFirstName) return false
        if (userLastName != other.userLastName) return false
        if (userNationalId != other.userNationalId) return false
        if (createDate != other.createDate) return false
        if (userSignCompleted != other.userSignCompleted) return false
        if (signCompleted != other.signCompleted) return false
        if (tokenSignCompleted != other.tokenSignCompleted) return false
        if (attachSignRequestContentId != other.attachSignRequestContentId) return false
        if (tokenSignType != other.tokenSignType) return false
        if (signStatusType != other.signStatusType) return false
        if (signRequestTypeId != other.signRequestTypeId) return false
        if (signRequestTypeTitle != other.signRequestTypeTitle) return false
        if (signRequestPersianTitle != other.signRequestPersianTitle) return false
        if (certificate != other.certificate) return false
        if (signResponseContentItem != other.signResponseContentItem) return false

        return true
    }

    /**
     * Folds each field into result with the usual multiply-by-31 step, counting null fields as 0.
     * Items that are equal under equals therefore get the same hash.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (userFirstName?.hashCode() ?: 0)
        result = 31 * result + (userLastName?.hashCode() ?: 0)
        result = 31 * result + (userNationalId?.hashCode() ?: 0)
        result = 31 * result + (createDate?.hashCode() ?: 0)
        result = 31 * result + (userSignCompleted?.hashCode() ?: 0)
        result = 31 * result + (signCompleted?.hashCode() ?: 0)
        result = 31 * result + (tokenSignCompleted?.hashCode() ?: 0)
        result = 31 * result + (attachSignRequestContentId?.hashCode() ?: 0)
        result = 31 * result + (tokenSignType?.hashCode() ?: 0)
        result = 31 * result + (signStatusType?.hashCode() ?: 0)
        result = 31 * result + (signRequestTypeId?.hashCode() ?: 0)
        result = 31 * result + (signRequestTypeTitle?.hashCode() ?: 0)
        result = 31 * result + (signRequestPersianTitle?.hashCode() ?: 0)
        result = 31 * result + (certificate?.hashCode() ?: 0)
        result = 31 * result + (signResponseContentItem?.hashCode() ?: 0)
        return result
    }


}

/*
 * Holds one document entry of a change-user-document request and moves it across an Android Parcel
 * by hand. writeToParcel and the Parcel constructor must handle the same fields in the same order,
 * or every later field reads the wrong bytes. Nullable Booleans, the Int, the list and the enum
 * each get a leading 0/1 presence int, while Strings rely on Parcel's own null handling. CREATOR
 * hands createFromParcel to the Parcel constructor. persiamName is the only var, so it can be set
 * after construction.
 */
package digital.neobank.features.myAccounts

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
data class IntoChangeUserDocumentIntoChangeUserDocument (
    val canInitializeFlow:Boolean? = null,
    val documentType:String? = null,
    val numberOfDocuments:Int? = null,
    val title:String? = null,
    val id:String? = null,
    val reviewComments: List<ChangeUserDocumentReviewComment>? = null,
    val statusType: ChangeUserDocumentStatusType? = null,
    val userProfileIsChangedByThisChangeUserDocumentRequest: Boolean? = null,
    val userProfileWithoutChangeUserDocumentRequest: Boolean? = null,
    val verified: Boolean? = null,
    val visible: Boolean? = null,
    var persiamName:String? = null,


    ): Parcelable{
    /**
     * Reads the fields back in writeToParcel's order; a 0 marker gives null and no value follows,
     * so numberOfDocuments written as 1,3 reads back as 3, and written as 0 reads back as null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        // Size followed by the items, each without a null marker
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<ChangeUserDocumentReviewComment>().createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else ChangeUserDocumentStatusType.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable Boolean takes either one int or two: null is written as 0, true as 1,1 and
        // false as 1,0.
        if (canInitializeFlow == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (canInitializeFlow) 1 else 0) }
        parcel.writeString(documentType)
        if (numberOfDocuments == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(numberOfDocuments) }
        parcel.writeString(title)
        parcel.writeString(id)
        // Each item uses its own writeToParcel with the same flags, and the constructor reads
        // items back through the parcelize creator, so both must agree on
        // ChangeUserDocumentReviewComment's layout.
        if (reviewComments == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(reviewComments.size); reviewComments.forEach { it.writeToParcel(parcel, flags) } }
        // The enum is stored by its name, and the reader's valueOf throws if that name is not a
        // constant on the reading side.
        if (statusType == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeString(statusType.name) }
        if (userProfileIsChangedByThisChangeUserDocumentRequest == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (userProfileIsChangedByThisChangeUserDocumentRequest) 1 else 0) }
        if (userProfileWithoutChangeUserDocumentRequest == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (userProfileWithoutChangeUserDocumentRequest) 1 else 0) }
        if (verified == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (verified) 1 else 0) }
        if (visible == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (visible) 1 else 0) }
        parcel.writeString(persiamName)
    }

    /**
     * Returns 0, so no special contents are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the creator through the CREATOR name, which this companion object carries.
     */
    companion object CREATOR : Parcelable.Creator<IntoChangeUserDocumentIntoChangeUserDocument> {
        override fun createFromParcel(parcel: Parcel): IntoChangeUserDocumentIntoChangeUserDocument {
            return IntoChangeUserDocumentIntoChangeUserDocument(parcel)
        }

        override fun newArray(size: Int): Array<IntoChangeUserDocumentIntoChangeUserDocument?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one campaign task's title, description, completion flag and completion date, and writes it
 * to an Android Parcel and reads it back; createFromParcel must read the fields in exactly the
 * order writeToParcel writes them.
 */
package digital.neobank.features.campaign

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CompleteTasksCampaignDetailsItem(
    val title: String?,
    val description: String?,
    val taskDone: Boolean?,
    val doneDate: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        // A leading 0/1 marks whether taskDone is present
        val taskDone = this.taskDone
        if (taskDone == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: false writes 1 then 0, true writes 1 then 1, and null writes only 0.
            parcel.writeInt(if (taskDone) 1 else 0)
        }
        parcel.writeString(doneDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompleteTasksCampaignDetailsItem> {
        override fun createFromParcel(parcel: Parcel): CompleteTasksCampaignDetailsItem {
            // Reads fields in write order; the first int decides whether a second int is read, so
            // a null flag never shifts doneDate.
            return CompleteTasksCampaignDetailsItem(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CompleteTasksCampaignDetailsItem?> {
            return arrayOfNulls(size)
        }
    }

}

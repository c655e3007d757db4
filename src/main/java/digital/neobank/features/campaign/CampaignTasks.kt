/*
 * Holds one campaign's data and copies it into and out of an Android Parcel by hand. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same order. Each nullable enum or
 * details object is preceded by an int flag: 0 for null, 1 for present. empty() builds an instance
 * with every field null.
 */
package digital.neobank.features.campaign

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
data class CampaignTasks(
    val id: String?,
    val code: String?,
    val name: String?,
    val expirationDate: String?,
    val category: Category?,
    val startDate: String?,
    val status: Status?,
    val bannerUrl: String?,
    val bannerDarkUrl: String?,
    val details: CompleteTasksCampaignDetails?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(expirationDate)
        // Enums are written as their constant name, so the reader rebuilds them with valueOf; a
        // name with no matching constant makes valueOf throw.
        when (category) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeString(category.name)
            }
        }
        parcel.writeString(startDate)
        when (status) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeString(status.name)
            }
        }
        parcel.writeString(bannerUrl)
        parcel.writeString(bannerDarkUrl)
        when (details) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                // Details are written inline rather than through writeParcelable, so the reader
                // calls the details creator directly and reads no class name first.
                details.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CampaignTasks> {
            override fun createFromParcel(parcel: Parcel): CampaignTasks {
                // Arguments are read in constructor order, which matches the write order. For
                // example, a null category writes only a 0, so the reader gets null and reads no
                // string before startDate.
                return CampaignTasks(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let {
                        // Any nonzero flag, not just 1, leads to a string being read.
                        if (it == 0) null
                        else Category.valueOf(parcel.readString()!!)
                    },
                    parcel.readString(),
                    parcel.readInt().let {
                        if (it == 0) null
                        else Status.valueOf(parcel.readString()!!)
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let {
                        if (it == 0) null
                        else parcelableCreator<CompleteTasksCampaignDetails>().createFromParcel(parcel)
                    },
                )
            }

            override fun newArray(size: Int): Array<CampaignTasks?> {
                return arrayOfNulls(size)
            }
        }

        fun empty() =
            CampaignTasks(null, null, null, null, null, null, null, null, null, null)
    }
}

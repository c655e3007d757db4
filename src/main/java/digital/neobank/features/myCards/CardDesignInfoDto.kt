/*
 * Describes a card design by its description, Persian title and title, and implements Parcelable
 * by hand so it can be passed in Android bundles and intents. writeToParcel and createFromParcel
 * must handle the three strings in the same order, or the fields come back swapped.
 */
package digital.neobank.features.myCards

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CardDesignInfoDto(
    val description: String,
    val persianTitle: String,
    val title: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardDesignInfoDto> = object : Parcelable.Creator<CardDesignInfoDto> {
            override fun createFromParcel(parcel: Parcel): CardDesignInfoDto {
                return CardDesignInfoDto(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CardDesignInfoDto?> {
                return arrayOfNulls(size)
            }
        }

        fun getDefault(): CardDesignInfoDto {
            return CardDesignInfoDto(
                description = "",
                persianTitle = "",
                title = ""
            )
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeString(persianTitle)
        dest.writeString(title)
    }

    /**
     * Returns zero because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}

/*
 * Holds display data for a points program (title, light and dark icons, short and long
 * descriptions, website link, and an optional deep link with its own title and icons) and carries
 * it between Android components as a Parcelable. writeToParcel flattens the fields one after
 * another, and the CREATOR rebuilds the object by reading them back in the same sequence. The
 * nullable deepLink is stored as a presence flag followed by its name, and is restored with
 * ActionLink.valueOf.
 */
package digital.neobank.features.points

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PointingSystemInfoModel(
    val title: String?,
    val lightIcon: String?,
    val darkIcon: String?,
    val shortDescription: String?,
    val longDescription: String?,
    val websiteLink: String?,
    val deepLink: ActionLink?,
    val deepLinkTitle: String?,
    val deepLinkLightIcon: String?,
    val deepLinkDarkIcon: String?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Fields are written in a fixed order that createFromParcel must mirror read for read;
     * reordering either side shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeString(lightIcon)
            writeString(darkIcon)
            writeString(shortDescription)
            writeString(longDescription)
            writeString(websiteLink)
            // A 0 flag means no deep link and nothing else is written for it, so the next value in
            // the parcel is deepLinkTitle; a 1 flag is followed by the stored name.
            if (deepLink == null) writeInt(0)
            else {
                writeInt(1)
                writeString(deepLink.name)
            }
            writeString(deepLinkTitle)
            writeString(deepLinkLightIcon)
            writeString(deepLinkDarkIcon)
        }
    }

    companion object {
        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<PointingSystemInfoModel> = object :
            Parcelable.Creator<PointingSystemInfoModel> {
            override fun createFromParcel(source: Parcel): PointingSystemInfoModel =
                PointingSystemInfoModel(
                    title = source.readString(),
                    lightIcon = source.readString(),
                    darkIcon = source.readString(),
                    shortDescription = source.readString(),
                    longDescription = source.readString(),
                    websiteLink = source.readString(),
                    deepLink = if (source.readInt() == 0) null else ActionLink.valueOf(source.readString()!!),
                    deepLinkTitle = source.readString(),
                    deepLinkLightIcon = source.readString(),
                    deepLinkDarkIcon = source.readString()
                )

            override fun newArray(size: Int): Array<PointingSystemInfoModel?> = arrayOfNulls(size)
        }
    }
}

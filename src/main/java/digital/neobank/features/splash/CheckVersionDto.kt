/*
 * Carries the result of a version check (update link, whether the update is mandatory, messages,
 * change log and optional popup settings) and flattens it into an Android Parcel so it can be
 * passed in a Bundle. writeToParcel and CREATOR must handle the fields in exactly the same order.
 * Each nullable enum, Boolean or Int is preceded by a 0/1 presence flag, because Parcel has no
 * null form for those values.
 */
package digital.neobank.features.splash

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CheckVersionDto(
    val url: String?,
    val mandatory: Boolean,
    val code: String?,
    val forceUpdateMessage: String,
    val versionName: String?,
    val changeLog: List<String>,
    val linkType: UpdateLinkType?,
    val showSplashUpdatePopup: Boolean?,
    val numberOfShowSplashUpdatePopup: Int?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Nullable strings go straight through writeString, which can store null. Any field added here
     * must be read back at the same position in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeInt(if (mandatory) 1 else 0)
        dest.writeString(code)
        dest.writeString(forceUpdateMessage)
        dest.writeString(versionName)
        dest.writeStringList(changeLog)

        // Example: a null linkType writes only 0; UpdateLinkType.X writes 1 and then "X". Reading
        // uses valueOf, so the stored name must match an existing constant or reading throws.
        if (linkType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(linkType.name)
        }
        if (showSplashUpdatePopup == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (showSplashUpdatePopup) 1 else 0)
        }
        if (numberOfShowSplashUpdatePopup == null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(numberOfShowSplashUpdatePopup)
        }
    }

    companion object {
        /**
         * A placeholder with a null code. SplashUpdateAppFragment treats a null code as "no update
         * available".
         */
        fun empty(): CheckVersionDto {
            return CheckVersionDto(url = "", mandatory = false, code = null, forceUpdateMessage = "", versionName = "", changeLog = listOf(), linkType = null, showSplashUpdatePopup = null, numberOfShowSplashUpdatePopup = null)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CheckVersionDto> = object : Parcelable.Creator<CheckVersionDto> {
            override fun createFromParcel(parcel: Parcel): CheckVersionDto {
                // The !! on forceUpdateMessage and changeLog matches writeToParcel, which never
                // writes null for these non-null properties. A malformed parcel would throw here.
                return CheckVersionDto(
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.createStringArrayList()!!,
                    if (parcel.readInt() == 0) null else UpdateLinkType.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<CheckVersionDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}

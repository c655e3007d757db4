/*
 * Holds one banner's images, texts, links, actions and check flags, and moves it across Android
 * Parcels by hand. writeToParcel writes the fields in a fixed order, and
 * BannerItemCreator.createFromParcel reads them back in that same order, so the two must always
 * change together. Nullable numbers, booleans and enums are each preceded by an int marker, 0 for
 * null and 1 for present, and enums travel as their constant name.
 */
package digital.neobank.core.util

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BannerItem(
    val id: String? = null,
    val orderNumber: Int? = null,
    val homeBannerUrl: String? = "",
    val infoBannerUrl: String? = "",
    val homeBannerBackgroundType: BannerBackgroundType? = null,
    val infoBannerBackgroundType: BannerBackgroundType? = null,
    val title: String? = "",
    val pageTitle: String? = "",
    val target: String? = "",
    val action: String? = "",
    val description: String? = null,
    val showButton: Boolean? = false,
    val buttonText: String? = null,
    val buttonActionLink: String? = null,
    val moreInfoLink: String? = null,
    val homeBannerActionLink: String? = null,
    val homeBannerActionType: BannerActionType? = null,
    val checkTransactionPin: Boolean? = false,
    val checkDigitalSignature: Boolean? = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = BannerItemCreator()
    }

    /**
     * Returns 0 because only strings and ints are written, with no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.run {
            writeString(id)
            // An orderNumber of 5 writes 1 and then 5, while null writes only 0, so the reader
            // checks that first int before reading a second one.
            orderNumber?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeString(homeBannerUrl)
            writeString(infoBannerUrl)
            // The enum is stored by name and read back with valueOf, so a name the current enum
            // lacks makes reading throw IllegalArgumentException.
            homeBannerBackgroundType?.let {
                writeInt(1)
                writeString(it.name)
            } ?: writeInt(0)
            infoBannerBackgroundType?.let {
                writeInt(1)
                writeString(it.name)
            } ?: writeInt(0)
            writeString(title)
            writeString(pageTitle)
            writeString(target)
            writeString(action)
            writeString(description)
            // true writes 1,1, false writes 1,0 and null writes 0.
            showButton?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            writeString(buttonText)
            writeString(buttonActionLink)
            writeString(moreInfoLink)
            writeString(homeBannerActionLink)
            homeBannerActionType?.let {
                writeInt(1)
                writeString(it.name)
            } ?: writeInt(0)
            checkTransactionPin?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            checkDigitalSignature?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
        }
    }

    class BannerItemCreator : Parcelable.Creator<BannerItem> {
        override fun createFromParcel(parcel: Parcel): BannerItem {
            // Kotlin evaluates named arguments in the order they appear, so each read takes the
            // next value in the order writeToParcel wrote it.
            return BannerItem(
                id = parcel.readString(),
                orderNumber = if (parcel.readInt() == 0) null else parcel.readInt(),
                homeBannerUrl = parcel.readString(),
                infoBannerUrl = parcel.readString(),
                homeBannerBackgroundType = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The !! depends on a name always following a 1 marker.
                    BannerBackgroundType.valueOf(parcel.readString()!!)
                },
                infoBannerBackgroundType = if (parcel.readInt() == 0) {
                    null
                } else {
                    BannerBackgroundType.valueOf(parcel.readString()!!)
                },
                title = parcel.readString(),
                pageTitle = parcel.readString(),
                target = parcel.readString(),
                action = parcel.readString(),
                description = parcel.readString(),
                showButton = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                buttonText = parcel.readString(),
                buttonActionLink = parcel.readString(),
                moreInfoLink = parcel.readString(),
                homeBannerActionLink = parcel.readString(),
                homeBannerActionType =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    BannerActionType.valueOf(
                        parcel.readString()!!
                    )
                },
                checkTransactionPin = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                checkDigitalSignature = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Gives an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<BannerItem?> {
            return arrayOfNulls(size)
        }

    }
}

/*
 * Carries a card's design (font colour, title, id and four optional image descriptors) and
 * flattens it into an Android Parcel and back. writeToParcel writes the three strings first. It
 * then writes, for each image, an int flag followed by that image's own fields when it is present.
 * The Parcel constructor reads in exactly that order, so the two must change together. Creator
 * rebuilds instances for the platform, and empty() gives a blank placeholder.
 */
package digital.neobank.core.util

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CardDesignInfo(
    val fontColor: String,
    val title: String,
    val id: String,
    val frontImageUrl: FrontImageUrl?,
    val backImageUrl: BackImageUrl?,
    val templateImageUrl: TemplateImageUrl?,
    val templateBackImageUrl: TemplateBackImageUrl?,
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel wrote them. The !! makes a null string in the parcel
     * throw NullPointerException instead of building a partial object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else FrontImageUrl.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else BackImageUrl.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else TemplateImageUrl.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else TemplateBackImageUrl.CREATOR.createFromParcel(parcel),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fontColor)
        parcel.writeString(title)
        parcel.writeString(id)
        // Each optional image is preceded by a flag, 0 for null and 1 for present, so the reader
        // knows whether to call that type's CREATOR. For example, a null frontImageUrl writes only
        // 0.
        if (frontImageUrl == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            frontImageUrl.writeToParcel(parcel, flags)
        }
        if (backImageUrl == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            backImageUrl.writeToParcel(parcel, flags)
        }
        if (templateImageUrl == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            templateImageUrl.writeToParcel(parcel, flags)
        }
        if (templateBackImageUrl == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            templateBackImageUrl.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardDesignInfo> = Creator()

        /**
         * All four images here are non-null empty instances rather than null, and all three
         * strings are empty.
         */
        fun empty() = CardDesignInfo(
            fontColor = "",
            title = "",
            id = "",
            frontImageUrl = FrontImageUrl.empty(),
            backImageUrl = BackImageUrl.emptyInstance(),
            templateImageUrl = TemplateImageUrl.empty(),
            templateBackImageUrl = TemplateBackImageUrl.empty()
        )
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of the
     * requested size filled with nulls.
     */
    class Creator : Parcelable.Creator<CardDesignInfo> {
        override fun createFromParcel(parcel: Parcel): CardDesignInfo {
            return CardDesignInfo(parcel)
        }

        override fun newArray(size: Int): Array<CardDesignInfo?> {
            return arrayOfNulls(size)
        }
    }
}

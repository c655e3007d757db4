/*
 * Carries one points product, covering its dates, eligibility and enabled flags, the points it
 * requires, the user's points and action text and link, as a Parcelable. writeToParcel streams the
 * fields in a fixed sequence, and the CREATOR reads them back in that same sequence. Optional
 * nested AssociationStatus and ImageUrlDto values are written inline after a 0/1 presence flag,
 * and their own creators read them from the shared parcel position.
 */
package digital.neobank.features.points

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ProductDto(
    val activationDate: String,
    val associationStatus: AssociationStatus?,
    val bannerImagesMap: ImageUrlDto?,
    val description: String,
    val eligible: Boolean,
    val enabled: Boolean,
    val expirationDate: String,
    val productId: Long,
    val requiredPoints: Int,
    val userPoints: Long,
    val title: String,
    val fullDescription: String,
    val actionLink: String?,
    val actionText: String,
    val value: Int,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order here and the read order in createFromParcel must match exactly, including
     * the int/long type of each numeric field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(activationDate)
            if (associationStatus == null) writeInt(0)
            else {
                writeInt(1)
                // The nested object writes its own fields directly into this parcel, so its layout
                // sits between the flag and description, and its CREATOR must consume exactly what
                // it wrote here.
                associationStatus.writeToParcel(dest, flags)
            }
            if (bannerImagesMap == null) writeInt(0)
            else {
                writeInt(1)
                bannerImagesMap.writeToParcel(dest, flags)
            }
            writeString(description)
            // Booleans are stored as ints, so true is 1 and false is 0, and they are read back
            // with != 0.
            writeInt(if (eligible) 1 else 0)
            writeInt(if (enabled) 1 else 0)
            writeString(expirationDate)
            // productId and userPoints are written as longs, while requiredPoints and value are
            // written as ints, and each read uses the matching type.
            writeLong(productId)
            writeInt(requiredPoints)
            writeLong(userPoints)
            writeString(title)
            writeString(fullDescription)
            // actionLink is the only nullable string and is read without !!; the other strings are
            // non-null properties and are read back with !!.
            writeString(actionLink)
            writeString(actionText)
            writeInt(value)
        }
    }

    companion object {
        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDto> = object : Parcelable.Creator<ProductDto> {
            override fun createFromParcel(source: Parcel): ProductDto =
                ProductDto(
                    activationDate = source.readString()!!,
                    associationStatus = if (source.readInt() == 0) null else AssociationStatus.CREATOR.createFromParcel(
                        source
                    ),
                    bannerImagesMap = if (source.readInt() == 0) null else ImageUrlDto.CREATOR.createFromParcel(
                        source
                    ),
                    description = source.readString()!!,
                    eligible = source.readInt() != 0,
                    enabled = source.readInt() != 0,
                    expirationDate = source.readString()!!,
                    productId = source.readLong(),
                    requiredPoints = source.readInt(),
                    userPoints = source.readLong(),
                    title = source.readString()!!,
                    fullDescription = source.readString()!!,
                    actionLink = source.readString(),
                    actionText = source.readString()!!,
                    value = source.readInt()
                )

            // The array starts with every slot null.
            override fun newArray(size: Int): Array<ProductDto?> = arrayOfNulls(size)
        }
    }
}

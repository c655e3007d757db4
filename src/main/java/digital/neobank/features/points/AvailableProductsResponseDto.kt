/*
 * Holds a title, a description, a list of product guides and an optional product list, and
 * flattens them into a Parcel, then rebuilds them in the same field order. Each nested item is
 * written and read inline through its own writeToParcel and CREATOR, with a count before each list
 * and a presence flag before the nullable products list.
 */
package digital.neobank.features.points

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AvailableProductsResponseDto(
    val description: String,
    val productGuides: List<CreditLevelDescriptionDto>,
    val products: List<ProductInfo>?,
    val title: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AvailableProductsResponseDto> {
            override fun createFromParcel(parcel: Parcel): AvailableProductsResponseDto = AvailableProductsResponseDto(
                description = parcel.readString()!!,
                productGuides = mutableListOf<CreditLevelDescriptionDto>().apply {
                    // Reads the count first, so a count of 2 reads two guides back to back from
                    // the current parcel position.
                    this += List(parcel.readInt()) { CreditLevelDescriptionDto.CREATOR.createFromParcel(parcel) }
                },
                products = if (parcel.readInt() == 0) null else mutableListOf<ProductInfo>().apply {
                    this += List(parcel.readInt()) { ProductInfo.CREATOR.createFromParcel(parcel) }
                },
                title = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<AvailableProductsResponseDto?> = arrayOfNulls(size)
        }

        /**
         * Uses an empty products list rather than null, so parceling it writes flag 1 then size 0,
         * and it reads back as an empty list.
         */
        fun empty() = AvailableProductsResponseDto(
            description = "",
            productGuides = listOf(),
            products = listOf(),
            title = ""
        )
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel exactly, because the parcel carries no field
     * names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(description)
        writeInt(productGuides.size)
        for (guide in productGuides) {
            guide.writeToParcel(dest, flags)
        }
        if (products == null) {
            writeInt(0)
        } else {
            // presence flag, then size
            writeInt(1)
            writeInt(products.size)
            for (product in products) {
                product.writeToParcel(dest, flags)
            }
        }
        writeString(title)
    }
}

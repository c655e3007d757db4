/*
 * Describes one card type: nullable back, colour and front image names with their URL holders,
 * titles, a description, an enabled flag, and a mutable selected flag.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class CardTypesDtoItem(
    val backImage: String?,
    val backImageUrl: BackImageUrl?,
    val colorImage: String?,
    val colorImageUrl: ColorImageUrl?,
    val createDate: String?,
    val frontImage: String?,
    val frontImageUrl: FrontImageUrl?,
    val id: String?,
    var selected: Boolean = false,
    val isEnabled: Boolean = false,
    val title: String?,
    val persianTitle: String?,
    val description: String?,
)

/*
 * Holds one bill category for the type grid, with active and inactive images and a mutable
 * selection flag.
 */
package digital.neobank.features.billPayment

import androidx.annotation.Keep

@Keep
data class BillType(
    val code : String? = null,
    val image: List<ImageUrlDto> = emptyList(),
    val deactivateImage: List<ImageUrlDto> = emptyList(),
    val name: String? = null,
    val org: String? = null,
    var isSelected: Boolean
)

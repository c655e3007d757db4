/*
 * One bill type with active and deactivated images. isSelected is mutable, so it can change in
 * place.
 */
package digital.neobank.features.billPaymentNew

import androidx.annotation.Keep

@Keep
data class BillType(
    val code: String,
    val image: List<ImageUrlDto>,
    val deactivateImage: List<ImageUrlDto>,
    val name: String,
    val org: String,
    var isSelected: Boolean,
)

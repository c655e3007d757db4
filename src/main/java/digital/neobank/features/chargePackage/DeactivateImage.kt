/*
 * Pairs a plain size string with an image URL, kept from shrinking by @Keep.
 */
package digital.neobank.features.chargePackage

import androidx.annotation.Keep

@Keep
data class DeactivateImage(
    val size: String,
    val url: String,

)

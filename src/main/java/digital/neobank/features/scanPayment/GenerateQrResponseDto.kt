/*
 * Holds a generation reply's message and a link that may be null.
 */
package digital.neobank.features.scanPayment

import androidx.annotation.Keep

@Keep
data class GenerateQrResponseDto(
    val message: String,
    val link: String?
)

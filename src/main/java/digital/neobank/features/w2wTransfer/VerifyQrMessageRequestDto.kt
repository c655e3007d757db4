/*
 * Carries a QR message and its type for verification requests.
 */
package digital.neobank.features.w2wTransfer

import androidx.annotation.Keep

@Keep
data class VerifyQrMessageRequestDto(
    val message: String,
    val type: String
)

/*
 * Pairs a QR code string with a transaction PIN string.
 */
package digital.neobank.features.profile

import androidx.annotation.Keep

@Keep
data class SubmitQrCodeRequestDto(
    val qrCode: String,
    val transactionPin: String
)

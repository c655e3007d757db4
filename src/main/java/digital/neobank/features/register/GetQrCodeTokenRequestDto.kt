/*
 * Request body with the single non-null QR code string used to obtain token data.
 */
package digital.neobank.features.register

import androidx.annotation.Keep

@Keep
data class GetQrCodeTokenRequestDto(
    val qrCode: String
)

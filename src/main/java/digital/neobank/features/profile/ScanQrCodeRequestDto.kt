/*
 * Holds one QR code string; @Keep stops shrinkers renaming it.
 */
package digital.neobank.features.profile

import androidx.annotation.Keep

@Keep
data class ScanQrCodeRequestDto(
    val qrCode: String
)

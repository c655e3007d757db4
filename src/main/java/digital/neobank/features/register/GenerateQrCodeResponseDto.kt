/*
 * Holds a QR code string, its image, a time-to-live and an image-format flag; createDefault
 * returns empty strings, a ttl of 120 and false.
 */
package digital.neobank.features.register

import androidx.annotation.Keep

@Keep
data class GenerateQrCodeResponseDto(
    val qrCodeImage: String?,
    val qrCode: String?,
    val ttl: Long?,
    val useBase64Image: Boolean?
) {
    companion object {
        fun createDefault(): GenerateQrCodeResponseDto {
            return GenerateQrCodeResponseDto(
                "",
                "",
                120,
                false
            )
        }
    }
}

/*
 * Response pairing a status string with optional token data; createDefault sets both to null, so
 * callers must handle missing token data.
 */
package digital.neobank.features.register

import androidx.annotation.Keep

@Keep
data class GetQrCodeTokenResponseDto(
    val status: String?,
    val tokenData: QrCodeTokenDataDto?
) {
    companion object {
        fun createDefault(): GetQrCodeTokenResponseDto {
            return GetQrCodeTokenResponseDto(
                null,
                null
            )
        }
    }
}

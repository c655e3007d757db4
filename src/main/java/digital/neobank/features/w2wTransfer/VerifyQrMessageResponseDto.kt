/*
 * Holds the result of verifying a QR message; every field is nullable, and empty() gives a zero
 * amount with blank strings.
 */
package digital.neobank.features.w2wTransfer

import androidx.annotation.Keep

@Keep
data class VerifyQrMessageResponseDto(
    val amount: Double?,
    val displayName: String?,
    val msisdn: String? = "",
    val accountNumber: String?,
    val clientId: String?
) {
    companion object {
        fun empty() = VerifyQrMessageResponseDto(
            0.0,
            "",
            "",
            "",
            ""
        )
    }
}

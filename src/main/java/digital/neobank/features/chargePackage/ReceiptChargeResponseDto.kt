/*
 * Pairs a receipt's publicId with its url, and @Keep preserves both field names under shrinking.
 */
package digital.neobank.features.chargePackage

import androidx.annotation.Keep

@Keep
data class ReceiptChargeResponseDto(
    val publicId: String,
    val url: String
) {
    companion object {
        /**
         * Builds a placeholder receipt with a blank publicId.
         */
        fun empty(): ReceiptChargeResponseDto {
            return ReceiptChargeResponseDto(
                publicId = "",
                url = "0"
            )
        }
    }
}

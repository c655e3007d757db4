/*
 * Carries national card identification details, meaning verification state, expiration date,
 * reference number and card type, all nullable and mutable.
 */
package digital.neobank.features.openAccount

import androidx.annotation.Keep

@Keep
data class IdentificationInfoDto(
    var isVerified: Boolean?,
    var melliCardExpirationDate: String?,
    var melliCardReferenceNumber: String?,
    var melliCardType: MelliCardType?
) {
    companion object {
        /**
         * The default replaces every null with a concrete value: not verified, empty date and
         * reference number, and the OLD card type.
         */
        fun createDefault(): IdentificationInfoDto {
            return IdentificationInfoDto(
                isVerified = false,
                melliCardExpirationDate = "",
                melliCardReferenceNumber = "",
                melliCardType = MelliCardType.OLD
            )
        }
    }
}

/*
 * Carries a card reference number and card type for an identity update; both fields are mutable
 * and nullable.
 */
package digital.neobank.features.openAccount

import androidx.annotation.Keep

@Keep
data class UpdateUserNationalIdentityRequest(
    var melliCardReferenceNumber: String?,
    var melliCardType: String?
) {
    companion object UpdateUserNationalIdentityRequestFactory {
        fun createEmpty(): UpdateUserNationalIdentityRequest {
            // Empty reference number, null card type.
            return UpdateUserNationalIdentityRequest("", null)
        }
    }
}

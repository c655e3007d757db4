/*
 * Holds the open-account fields returned after an address update; all four are nullable.
 */
package digital.neobank.features.openAccount

import androidx.annotation.Keep

@Keep
data class UpdateUserAddressResponse(
    val openAccountId: String?,
    val openAccountStep: String?,
    val statusType: String?,
    val updateDate: String?
) {
    companion object UpdateUserAddressResponseFactory {
        fun createEmpty(): UpdateUserAddressResponse {
            // Fills every field with an empty string rather than null.
            return UpdateUserAddressResponse("", "", "", "")
        }
    }
}

/*
 * Holds an identity update's result; every field defaults to null when absent.
 */
package digital.neobank.features.openAccount

import androidx.annotation.Keep

@Keep
data class UpdateUserNationalIdentityResponse(
    val openAccountId: String? = null,
    val openAccountStep: String? = null,
    val statusType: String? = null,
    val updateDate: String? = null
)

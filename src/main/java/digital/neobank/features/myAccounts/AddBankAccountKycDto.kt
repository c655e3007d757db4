/*
 * Pairs a required kycCode string with a required id string.
 */
package digital.neobank.features.myAccounts

import androidx.annotation.Keep

@Keep
data class AddBankAccountKycDto(
    val kycCode: String,
    val id: String
)

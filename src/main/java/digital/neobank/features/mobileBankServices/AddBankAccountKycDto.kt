/*
 * Keep-annotated immutable pair of a kycCode string and an id string.
 */
package digital.neobank.features.mobileBankServices

import androidx.annotation.Keep

@Keep
data class AddBankAccountKycDto(
    val kycCode: String,
    val id: String,
)

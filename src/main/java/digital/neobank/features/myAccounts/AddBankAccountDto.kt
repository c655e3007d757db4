/*
 * Carries a single required sheba string as this request's only field.
 */
package digital.neobank.features.myAccounts

import androidx.annotation.Keep

@Keep
data class AddBankAccountDto(
    val sheba: String
)

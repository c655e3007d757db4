/*
 * Keep-annotated request body holding a single sheba string.
 */
package digital.neobank.features.mobileBankServices

import androidx.annotation.Keep

@Keep
data class AddBankAccountDto(val sheba: String)

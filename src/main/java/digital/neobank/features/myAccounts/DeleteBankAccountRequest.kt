/*
 * Holds a list of Long ids; the type permits an empty list.
 */
package digital.neobank.features.myAccounts

import androidx.annotation.Keep

@Keep
data class DeleteBankAccountRequest(
    val ids: List<Long>
)

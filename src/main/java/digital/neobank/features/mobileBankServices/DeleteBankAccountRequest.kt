/*
 * Keep-annotated request wrapping a list of Long ids to delete.
 */
package digital.neobank.features.mobileBankServices

import androidx.annotation.Keep

@Keep
data class DeleteBankAccountRequest(val ids: List<Long>)

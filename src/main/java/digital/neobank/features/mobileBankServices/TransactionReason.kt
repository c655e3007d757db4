/*
 * Describes one transaction reason with a code, title, description and two boolean flags.
 */
package digital.neobank.features.mobileBankServices

import androidx.annotation.Keep

@Keep
data class TransactionReason(
    val code: String,
    val title: String,
    val description: String,
    val satnaPlusForm6Enabled: Boolean,
    val needsSatnaPlusDocuments: Boolean
)

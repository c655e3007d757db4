/*
 * Holds one closing reason's id and text plus a mutable checked flag, false by default; @Keep
 * stops code shrinking from removing or renaming it.
 */
package digital.neobank.features.myAccounts

import androidx.annotation.Keep

@Keep
data class AccountClosingReasonDto(
    val id: String,
    var cause: String,
    var checked: Boolean = false
)

/*
 * Holds one status string, and @Keep preserves it from shrinking.
 */
package digital.neobank.features.followAccounts

import androidx.annotation.Keep

@Keep
data class CancelOpenAccountResponse(
    val status: String,
)

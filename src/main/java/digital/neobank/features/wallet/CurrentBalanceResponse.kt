/*
 * Holds one integer balance value, kept intact by @Keep during shrinking.
 */
package digital.neobank.features.wallet

import androidx.annotation.Keep

@Keep
data class CurrentBalanceResponse(val value: Int)

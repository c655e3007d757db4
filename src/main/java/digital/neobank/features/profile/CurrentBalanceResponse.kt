/*
 * Holds a current balance as a single whole-number value.
 */
package digital.neobank.features.profile

import androidx.annotation.Keep

@Keep
data class CurrentBalanceResponse(
    val value: Int,
)

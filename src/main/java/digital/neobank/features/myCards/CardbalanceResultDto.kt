/*
 * Holds one card balance as a Double, kept intact under code shrinking.
 */
package digital.neobank.features.myCards

import androidx.annotation.Keep

@Keep
data class CardbalanceResultDto(
    val balance: Double
)

/*
 * A data class for one renewal fee line, holding an amount and its title; @Keep stops code
 * shrinking from removing or renaming it.
 */
package digital.neobank.features.myCards

import androidx.annotation.Keep

@Keep
data class RenewCardWageItemResponse(
    val amount: Double,
    val title: String
)

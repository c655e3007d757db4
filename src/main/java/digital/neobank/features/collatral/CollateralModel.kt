/*
 * Holds an amount and the collateral flags and bond type that are passed on when products are
 * fetched.
 */
package digital.neobank.features.collatral

import androidx.annotation.Keep

@Keep
data class CollateralModel(
    val amount: Long? = null,
    val needOneCollateral: Boolean,
    val needGuaranteedCollateral: Boolean,
    val bondType: String
)

package digital.neobank.features.chargePackage

import androidx.annotation.Keep

/**
 * One amount box of an operator's package list; the custom-amount box (isFavoriteAmount) that
 * buildBoxes appends has no amount.
 */
@Keep
data class Box(
    val amount: Long? = null,
    val duration: Int? = null,
    val isFavoriteAmount: Boolean = false
)

/*
 * One entry with providerProductId, amount and title, each nullable and defaulting to null.
 */
package digital.neobank.features.collatral

import androidx.annotation.Keep

@Keep
data class Item(
    val providerProductId: String? = null,
    val amount: Long? = null,
    val title: String? = null
)

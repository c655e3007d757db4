/*
 * Image URL and title of a won prize; both are nullable and default to null.
 */
package digital.neobank.features.campaign

import androidx.annotation.Keep

@Keep
data class WonPrizeDetail(
    val imageUrl: String? = null,
    val title: String? = null,
)

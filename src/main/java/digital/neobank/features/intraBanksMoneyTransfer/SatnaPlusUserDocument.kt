/*
 * Pairs a user document's id with its link; either may be null.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.annotation.Keep

@Keep
data class SatnaPlusUserDocument(
    val id: String? = null,
    val url: String? = null
)

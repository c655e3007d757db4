/*
 * Request body for a purchase: the paying account's id and PIN.
 */
package digital.neobank.features.internetPackage

import androidx.annotation.Keep

@Keep
data class PurchaseRequest(
    val accountId: String,
    val pin: String
)

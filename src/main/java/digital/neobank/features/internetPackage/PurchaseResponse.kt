/*
 * Result of a purchase call, including its status and transaction and reversal ids; every field is
 * nullable with a null default, so a partial reply still builds.
 */
package digital.neobank.features.internetPackage

import androidx.annotation.Keep

@Keep
data class PurchaseResponse(
    val accountNumber: String? = null,
    val id: Long? = null,
    val providerTransactionId: String? = null,
    val reverseCause: String? = null,
    val reverseTransactionId: String? = null,
    val status: Status? = null,
    val transactionId: String? = null,
    val message: String? = null,
) {
    companion object {
        /**
         * Returns an instance with every field null.
         */
        fun empty() = PurchaseResponse()
    }
}

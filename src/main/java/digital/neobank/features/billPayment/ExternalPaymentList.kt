/*
 * Holds a list of ExternalPaymentResponse items with nullable total element and page counts.
 */
package digital.neobank.features.billPayment

import androidx.annotation.Keep

@Keep
data class ExternalPaymentList(
    val items: List<ExternalPaymentResponse>? = null,
    val totalElements: Long? = null,
    val totalPages: Long? = null
)

/*
 * Carries a list of Long ids for a batch delete; ids defaults to null.
 */
package digital.neobank.features.billPayment

import androidx.annotation.Keep

@Keep
data class MyBillingBatchDeleteRequest(
    val ids: List<Long>? = null
)

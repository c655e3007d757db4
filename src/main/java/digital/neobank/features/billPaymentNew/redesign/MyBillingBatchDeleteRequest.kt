/*
 * Wraps Long ids for a batch delete; ids may be null.
 */
package digital.neobank.features.billPaymentNew.redesign

import androidx.annotation.Keep

@Keep
data class MyBillingBatchDeleteRequest(
    val ids: List<Long>?=null
)

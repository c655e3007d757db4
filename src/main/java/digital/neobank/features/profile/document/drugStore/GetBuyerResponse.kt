/*
 * Carries hint text, product title, loan type label and remaining and used credit as Long amounts,
 * each nullable.
 */
package digital.neobank.features.profile.document.drugStore

import androidx.annotation.Keep

@Keep
data class GetBuyerResponse (
    val hintMessage: String? = null,

    val productTitle: String? = null,

    val productLoanType: String? = null,

    val totalRemainingCredit: Long? = null,

    val totalUsedCredit: Long? = null
)

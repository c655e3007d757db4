/*
 * Holds the details of one loan type, including limits, rates, flags, icons and the status of its
 * last request. Every property is nullable and defaults to null, so the object can be built from
 * partial data.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep

@Keep
data class LoanTypes(
    val allowedUsableScore: Long? = null,
    val description: String? = null,
    val id: String? = null,
    val interestRate: Long? = null,
    val isEnabled: Boolean? = null,
    val isInstallment: Boolean? = null,
    val lastRequestedProductInfo: LastRequestedProductInfo? = null,
    val loanRequestStatus: LoansStatus? = null,
    val maximumAmount: Double? = null,
    val loanTypeCredit: Double? = null,
    val totalUsedAmount: Long? = null,
    val title: String? = null,
    val typeName: TypeName? = null,
    val lightIcon: String? = null,
    val darkIcon: String? = null,
    val statusDescription: String? = null,
)

/*
 * Holds nullable account id, amount, installment count and transaction PIN, all defaulting to
 * null.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep

@Keep
data class SettleLoanReques(
    val accountId: Long? = null,
    val amount: Long? = null,
    val numberOfInstallments: Int? = null,
    val transactionPin: String? = null
)

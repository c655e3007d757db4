/*
 * Carries one direct debit request's title, daily withdrawal ceiling, date and status, each
 * optional.
 */
package digital.neobank.features.directDebit

import androidx.annotation.Keep

@Keep
data class DirectDebitRequestsModel(
    val title: String? = null,
    val maxDailyWithdrawCeil: Double? = null,
    val date: String? = null,
    val status: DirectDebitRequestStatus? = null
)

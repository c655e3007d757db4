/*
 * Carries the result of an EPN wage calculation: amounts, account balance, top-up figures, payment
 * and balance flags, status, total paid and the wage items. Every field is nullable and defaults
 * to null, except wages, which defaults to an empty list.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.annotation.Keep
import digital.neobank.features.profile.ePromissoryNote.EPNStatusType

@Keep
data class CalculateEpnWageResponse(
    val epnAmount: Double? = null,
    val epnId: String? = null,
    val paymentAmount: Double? = null,
    val accountBalance: Double? = null,
    val topUpAmount: Double? = null,
    val requiredAmount: Double? = null,
    val paymentCompleted: Boolean? = null,
    val showIpgTopUpLessThanMinimumMessage: Boolean? = null,
    val ipgTopUpLessThanMinimumMessage: String? = null,
    val balanceEnough: Boolean? = null,
    val statusType: EPNStatusType? = null,
    val totalPaid: Double? = null,
    val wages: List<WageItemResponse>? = listOf()
)

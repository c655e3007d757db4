/*
 * Carries the state of an advance-money request, including its status, deadline, amounts,
 * guarantor and collateral flags, identifiers, deadline notes and RequestStepInfo list.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class GetSyncedAdvanceMoneyStepStatusListResponse(
    val advanceMoneyStatus: String? = null,
    var requestCompletionDeadline: Int? = null,
    val isGuarantorRequired: Boolean? = null,
    val needSingleCollateral: Boolean? = null,
    val collateralHasToBeGuaranteed: Boolean? = null,
    var requestedAmount: Double? = null,
    var collateralStepInitiationAmount: Double? = null,
    val requestedProductId: String? = null,
    val loanTypeId: String? = null,
    val settlementPeriodId: String? = null,
    var deadlineReachedNotes: ArrayList<String>? = null,
    var stepInfoList: List<RequestStepInfo>? = null,
    val allowedCollateralTypes: ArrayList<String>? = ArrayList(),
) : Serializable

/*
 * Holds the guarantee flow step data as a Serializable value object. Every field is nullable and
 * defaults to null, so absent values stay null. The var fields can be reassigned after
 * construction.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class GetSyncedGuaranteeFlowStepsResponse(
    val advanceMoneyId: String? = null,
    val loanTypeId: String? = null,
    val collateralHasToBeGuaranteed: Boolean? = null,
    val epnId: String? = null,
    val needSingleCollateral: Boolean? = null,
    val guaranteeRequestId: String? = null,

    var guaranteeAmount: Double? = null,
    var guarantorCollateralStepInitiationAmount: Double? = null,
    var requestCompletionDeadline: Int? = null,
    var requestStatus: RequestStatus? = null,
    var stepInfoList: List<RequestStepInfo>? = null,
    var deadlineReachedNotes: ArrayList<String>? = null,
    val allowedCollateralTypes: ArrayList<String>? = arrayListOf()
) : Serializable {

}

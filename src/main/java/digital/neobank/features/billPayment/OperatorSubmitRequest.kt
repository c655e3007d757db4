/*
 * Request body for an operator submission; all seven fields are nullable and default to null, so
 * any of them may be left out.
 */
package digital.neobank.features.billPayment

import androidx.annotation.Keep

@Keep
data class OperatorSubmitRequest(
    val accountId : Long? = null,
    val amount: Long? = null,
    val billType: BillTypes? = null,
    val mobileNumber: String? = null,
    val operator: OperatorType? = null,
    val simCardType: SimCardType? = null,
    val userId: Long? = null
)

/*
 * Every field is optional except isAddToBillAfterConfirm, which defaults to false.
 */
package digital.neobank.features.billPaymentNew.redesign

import androidx.annotation.Keep

@Keep
data class MyBillingRequest(
    val billIdentifier: String?=null,
    val billType: String?=null,
    val name: String?=null,
    val isAddToBillAfterConfirm: Boolean=false
)

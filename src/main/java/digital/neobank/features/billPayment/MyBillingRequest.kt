/*
 * Carries nullable bill identifier, bill type and name, plus an add-after-confirm flag defaulting
 * to false.
 */
package digital.neobank.features.billPayment

import androidx.annotation.Keep

@Keep
data class MyBillingRequest(
    val billIdentifier: String? = null,
    val billType: String? = null,
    val name: String? = null,
    val isAddToBillAfterConfirm: Boolean = false
)

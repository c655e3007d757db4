/*
 * Holds amount, number, account id, operator type and duration as one immutable value.
 */
package digital.neobank.features.chargePackage

import androidx.annotation.Keep

@Keep
data class ConfirmDto(
    val amount: Long,
    val number: String,
    val accountId: Long,
    val operatorType: String,
    val duration: Int,
)

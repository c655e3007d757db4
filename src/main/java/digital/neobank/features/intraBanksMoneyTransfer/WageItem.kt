/*
 * A wage entry with a required title and an optional amount and id.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.annotation.Keep

@Keep
data class WageItem (
    val amount: Long?=null,
    val id: String?=null,
    val wageTitle :String

)

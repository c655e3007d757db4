/*
 * Holds nullable create date, id, status type and tracking code strings, each defaulting to null.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep

@Keep
data class SettleLoanResponse(
    val createDate: String? = null,
    val id: String? = null,
    val statusType: String? = null,
    val trackingCode: String? = null
)

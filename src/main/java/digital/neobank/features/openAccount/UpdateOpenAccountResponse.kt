/*
 * Holds an open-account record's ids, step, status and create and update dates. Every field
 * defaults to null, so any of them may be absent.
 */
package digital.neobank.features.openAccount

import androidx.annotation.Keep

@Keep
data class UpdateOpenAccountResponse(
    val accountTypeId: String? = null,
    val cardDesignId: String? = null,
    val createDate: String? = null,
    val deliveryAddressId: String? = null,
    val openAccountConfigurationId : String? = null,
    val openAccountId: String? = null,
    val openAccountStep : String? = null,
    val statusType: String? = null,
    val updateDate: String? = null
)

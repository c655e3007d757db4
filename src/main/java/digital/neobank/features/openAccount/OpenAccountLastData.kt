/*
 * Holds four string identifiers and a status string for an account-opening record.
 */
package digital.neobank.features.openAccount

import androidx.annotation.Keep

@Keep
data class OpenAccountLastData(
        val cardDesignId:String,
        val deliveryAddressId:String,
        val id:String,
        val openAccountConfigurationId:String,
        val statusType:String
)

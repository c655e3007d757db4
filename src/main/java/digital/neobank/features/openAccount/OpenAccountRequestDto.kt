/*
 * Carries the choices for opening an account; the card design and delivery address ids may be
 * null.
 */
package digital.neobank.features.openAccount

import androidx.annotation.Keep

@Keep
data class OpenAccountRequestDto(
    val openAccountConfigurationId : String ,
    val accountTypeId : String ,
    val requestDebitCard : Boolean ,
    val cardDesignId : String? ,
    val deliveryAddressId : String?
)

/*
 * Carries the chosen delivery address id for a card renewal request.
 */
package digital.neobank.features.myCards

import androidx.annotation.Keep

@Keep
data class RenewCardDeliveryAddressDto(
    val addressId: String
) {
}

/*
 * Holds a new card's delivery address, payment method and support number, with every field
 * nullable and defaulting to null, so any field left out stays null.
 */
package digital.neobank.features.myCards

import androidx.annotation.Keep

@Keep
data class NewCardSetDeliveryAddressResponse(
    val addressId: String? = null,
    val city: String? = null,
    val id: String? = null,
    val paymentMethod: PaymentMethod? = null,
    val postalCode: String? = null,
    val province: String? = null,
    val street: String? = null,
    val supportNumber: String? = null,
    val unit: String? = null,
    val userId: String? = null
)

/*
 * Holds one renew-card request record. Every field defaults to null except reviewComments, which
 * defaults to an empty list.
 */
package digital.neobank.features.myCards

import androidx.annotation.Keep

@Keep
data class GetRenewCardsOfOnlineUserResponse(
    val cardId: String? = null,
    val createDate: String? = null,
    val deliveryTrackingUrl: String? = null,
    val id: String? = null,
    val paymentMethod: PaymentMethod? = null,
    val reviewComments: List<String> = emptyList(),
    val statusType: String? = null,
    val userId: String? = null
)

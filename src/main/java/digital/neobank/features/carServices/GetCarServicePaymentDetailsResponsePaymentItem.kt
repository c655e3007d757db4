/*
 * One titled amount with a viewOrder integer; all three fields may be null.
 */
package digital.neobank.features.carServices

import androidx.annotation.Keep

@Keep
data class GetCarServicePaymentDetailsResponsePaymentItem(
    val amount: Long? = null,
    val title: String? = null,
    val viewOrder: Int? = null
)

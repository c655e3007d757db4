/*
 * Request body that sends the number of the card to activate.
 */
package digital.neobank.features.myCards

import androidx.annotation.Keep
import digital.neobank.core.util.MainNotificationModel

@Keep
data class ActivateCardRequestDto(
    val cardNumber: String,
) : MainNotificationModel()

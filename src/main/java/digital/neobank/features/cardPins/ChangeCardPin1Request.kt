/*
 * Request body that carries the card's cvv2 and expiry date with the old and new first PIN.
 */
package digital.neobank.features.cardPins

import androidx.annotation.Keep

@Keep
data class ChangeCardPin1Request(
    val cvv2: String,
    val expDate: String,
    val newPin1: String,
    val oldPin1: String
)

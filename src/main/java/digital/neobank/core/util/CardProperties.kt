/*
 * Holds a card number, a save-permission flag, and editable CVV2 and expiry fields that default to
 * empty strings.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class CardProperties (
    val cardNumber: String,
    val savePropertiesPermission: Boolean,
    var cvv2: String? = "",
    var expMonth: String? = "",
    var expYear: String? = "",
)

/*
 * Carries the nullable advance money id for a guarantee request message.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep

@Keep
data class SendGuaranteeRequestMessageRequest(
    var advanceMoneyId: String? = null
)

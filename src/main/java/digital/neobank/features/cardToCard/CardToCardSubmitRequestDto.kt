/*
 * Holds the fields of one card-to-card transfer submission, each with a default so partial
 * instances can be built; the verification flags default to null rather than false, and only
 * destinationCardBeSaved can change after construction.
 */
package digital.neobank.features.cardToCard

import androidx.annotation.Keep

@Keep
data class CardToCardSubmitRequestDto(
    val amount: String? = "",
    val destinationDescription: String? = "",
    val cvv2: String? = "",
    val sourceCardNo: String? = "",
    val destinationCardNo: String? = "",
    val expDate: String? = "",
    val pin2: String? = "",
    val isSmartTransaction: Boolean? = false,
    var destinationCardBeSaved: Boolean? = false,
    val savedDestinationNumber: String = "",
    val sourceCardNoWithDash: String = "",
    val destinationCardNoWithDash: String = "",
    val dynamicPassIsVerified: Boolean? = null,
    val captchaVerified: Boolean? = null,
)

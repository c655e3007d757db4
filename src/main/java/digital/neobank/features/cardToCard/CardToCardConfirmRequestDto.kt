/*
 * Request body that carries card security values and a flag for saving the destination card;
 * createEmpty fills every string with "" and the flag with false.
 */
package digital.neobank.features.cardToCard

import androidx.annotation.Keep

@Keep
data class CardToCardConfirmRequestDto(
    val cvv2: String?,
    val expDate: String?,
    val transactionPin: String?,
    val pin2: String?,
    val saveDestinationCardNo: Boolean?,
) {
    companion object {
        fun createEmpty() = CardToCardConfirmRequestDto(
            cvv2 = "",
            expDate = "",
            transactionPin = "",
            pin2 = "",
            saveDestinationCardNo = false
        )
    }
}

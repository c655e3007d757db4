/*
 * Carries the result of a card-block call with all three fields nullable, and @Keep stops the
 * shrinker from removing or renaming them.
 */
package digital.neobank.features.myCards

import androidx.annotation.Keep
import digital.neobank.core.util.DigitalBankCardStatus

@Keep
data class BlockCardResponseDto(
    val blocked: Boolean?,
    val status: DigitalBankCardStatus?,
    val cardNumber: String?
) {
    companion object {
        /**
         * Fallback with blocked false, no status and an empty card number.
         */
        fun getDefault(): BlockCardResponseDto = BlockCardResponseDto(
            blocked = false,
            status = null,
            cardNumber = ""
        )
    }
}

/*
 * Activation state of a card, with a factory for a placeholder value.
 */
package digital.neobank.features.myCards

import androidx.annotation.Keep

@Keep
data class ActivateHarimResponseDto(
    val activated: Boolean,
    val cardNumber: String,
    val id: String,
    val status: HarimStatus,
) {
    companion object {
        /**
         * The placeholder is not activated, has an empty number and id, and has status
         * UNACTIVATED.
         */
        fun createEmpty(): ActivateHarimResponseDto {
            return ActivateHarimResponseDto(
                false, "", "", HarimStatus.UNACTIVATED
            )
        }
    }
}

/*
 * Holds a single flag reporting whether a transaction PIN exists.
 */
package digital.neobank.features.profile

import androidx.annotation.Keep

@Keep
data class TransactionPinCheckResultDto(
    val exist: Boolean
) {
    companion object {
        /**
         * The default value reports that no PIN exists.
         */
        fun empty(): TransactionPinCheckResultDto {
            return TransactionPinCheckResultDto(
                exist = false
            )
        }
    }
}

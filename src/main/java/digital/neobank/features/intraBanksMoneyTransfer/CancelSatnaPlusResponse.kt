/*
 * Holds one status string; @Keep protects it from shrinking, and empty() returns a blank status.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.annotation.Keep

@Keep
data class CancelSatnaPlusResponse(
    val status: String
) {
    companion object {
        fun empty() = CancelSatnaPlusResponse("")
    }
}

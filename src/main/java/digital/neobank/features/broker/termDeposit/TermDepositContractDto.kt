package digital.neobank.features.broker.termDeposit

import androidx.annotation.Keep

/**
 * A term-deposit contract: its id, and the digest the customer signs with its hash algorithm.
 */
@Keep
data class TermDepositContractDto(
    val id: Long?,
    val digest: String?,
    val signHashAlgorithm: String?,
) {
    companion object {
        fun empty() = TermDepositContractDto(null, "", "")
    }
}

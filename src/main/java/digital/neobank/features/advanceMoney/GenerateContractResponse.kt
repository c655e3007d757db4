/*
 * Carries a generated contract's type, digest, link, hash algorithm name, status, title and text,
 * each nullable and defaulting to null.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep

@Keep
data class GenerateContractResponse(
    val contractType: ContractType? = null,
    val digestContent: String? = null,
    val contractUrl: String? = null,
    val signHashAlgorithm: String? = null,
    val statusType: String? = null,
    val text: String? = null,
    val title: String? = null,
)

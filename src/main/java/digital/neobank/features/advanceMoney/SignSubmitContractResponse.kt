/*
 * Holds a nullable contract type string and a nullable LoanStatus.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep

@Keep
data class SignSubmitContractResponse(
    val contractType: String? = null,
    val statusType: LoanStatus? = null,
)

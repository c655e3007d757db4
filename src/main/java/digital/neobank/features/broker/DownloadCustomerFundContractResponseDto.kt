/*
 * Carries the address of the customer's fund contract, which may be null.
 */
package digital.neobank.features.broker

import androidx.annotation.Keep

@Keep
data class DownloadCustomerFundContractResponseDto(
    val fundContractUrl: String?,
)

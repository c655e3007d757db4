/*
 * Carries the address of the customer's fund certificate, which may be null.
 */
package digital.neobank.features.broker

import androidx.annotation.Keep

@Keep
data class DownloadCustomerFundCertificateResponseDto(
    val customerFundCertificateUrl: String?,
)

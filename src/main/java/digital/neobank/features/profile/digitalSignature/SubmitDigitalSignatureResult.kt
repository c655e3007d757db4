/*
 * Carries a submitted request's id and status; the status is CANCELED unless one is supplied.
 */
package digital.neobank.features.profile.digitalSignature

import androidx.annotation.Keep

@Keep
data class SubmitDigitalSignatureResult(
        val id: String? = null,
        val statusType: UserDigitalSignatureRequestStatus? =
                UserDigitalSignatureRequestStatus.CANCELED
)

/*
 * Wraps one guarantee status, which cannot be null.
 */
package digital.neobank.features.profile.ePromissoryNote

import androidx.annotation.Keep

@Keep
data class UpdateRequestForGuaranteeGuarantorRequest(
        val statusType: GuaranteeStatusType,
)

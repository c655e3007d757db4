/*
 * Carries the single non-null guarantee status to send for a guarantor update.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.annotation.Keep

@Keep
data class UpdateRequestForGuaranteeGuarantorRequest(
    val statusType: GuaranteeStatusType
)

/*
 * Pairs a status type's position with its English and Persian names.
 */
package digital.neobank.features.profile.ePromissoryNote

import androidx.annotation.Keep

@Keep
data class GuaranteeStatusTypes(
    val position: Int,
    val englishStatusType: String,
    val persianStatusType: String,
)

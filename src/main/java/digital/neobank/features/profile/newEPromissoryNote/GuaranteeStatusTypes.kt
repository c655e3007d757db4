/*
 * Describes one status option by its position, with English and Persian labels.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.annotation.Keep

@Keep
data class GuaranteeStatusTypes(
    val position: Int,
    val englishStatusType: String,
    val persianStatusType: String
)

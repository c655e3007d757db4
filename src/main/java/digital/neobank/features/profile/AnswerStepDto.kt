/*
 * Holds one answer step: a numeric id and its detail text.
 */
package digital.neobank.features.profile

import androidx.annotation.Keep

@Keep
data class AnswerStepDto(
    val id: Long,
    val stepDetail: String,
)

/*
 * Pairs an answer's text with the list of steps that belong to it.
 */
package digital.neobank.features.profile

import androidx.annotation.Keep

@Keep
data class AnswerDto(
    val steps: List<AnswerStepDto>,
    val text: String,
)

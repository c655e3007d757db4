/*
 * One FAQ question with its answer and whether it is expanded.
 */
package digital.neobank.features.profile

import androidx.annotation.Keep

@Keep
data class FaqQuestionDto(
    val answer: AnswerDto,
    val text: String,
    var isOpen: Boolean = false
)

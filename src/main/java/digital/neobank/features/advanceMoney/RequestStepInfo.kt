/*
 * Describes one step of a request, with its timing counts, lock state, type and status. Every
 * field is optional and defaults to null, and the class is Serializable.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RequestStepInfo(
    val deadlineReachesIn: Int? = null,
    val description: String? = null,
    val expiresIn: Int? = null,
    val isLocked: Boolean? = null,
    val stepDataId: String? = null,
    val stepType: StepType? = null,
    val title: String? = null,
    val status: StepStatus? = null
): Serializable

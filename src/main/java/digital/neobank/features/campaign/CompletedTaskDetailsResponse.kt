/*
 * Server response carrying optional completed-task details, extending GeneralBaseInfo.
 */
package digital.neobank.features.campaign

import androidx.annotation.Keep

@Keep
data class CompletedTaskDetailsResponse(
    val details: CompletedTaskDetails?
) : GeneralBaseInfo()

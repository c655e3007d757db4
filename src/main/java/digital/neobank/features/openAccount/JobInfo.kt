/*
 * Pairs a job title with a job code that may be null.
 */
package digital.neobank.features.openAccount

import androidx.annotation.Keep

@Keep
data class JobInfo(
    val title: String,
    val jobCode: String?,
)
